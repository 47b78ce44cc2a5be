/*
 * Builds HTML pages, as strings, that load the MercadoPago JavaScript SDK and render one of its
 * bricks: a card payment form, or a status screen that carries the data for a 3-D Secure
 * challenge. Both functions fill the page through Kotlin string templates, putting each argument
 * into the script as-is, and return the text after trimIndent removes the shared leading indent.
 * The pages only run in a WebView with JavaScript enabled, and only the card form calls back into
 * native code.
 */
package com.sollezo.tickets.helpers

class MercadopagoBrick {
    companion object {
        /**
         * The form's onSubmit passes the card form data as a JSON string to Android.onTryPayment,
         * so the WebView must expose an object under the name Android before this page loads, or
         * the call fails inside the script.
         */
        fun getScript(
            brickPublicKey: String,
            amount: Double,
            email: String?,
            maxMsi: Int
        ): String {
            // amount is written with Kotlin's Double formatting, such as 150.0 or 1.0E7, and both
            // are valid JavaScript numbers; maxMsi becomes maxInstallments, the largest
            // installment count the form offers.
            return """
            <html>

            <head>
                <script src="https://sdk.mercadopago.com/js/v2"></script>
            </head>

            <body>
                <div id="cardPaymentBrick_container"></div>
                <script>
                    const mp = new MercadoPago('$brickPublicKey', {
                        locale: 'es-MX'
                    });
                    const bricksBuilder = mp.bricks();
                    const renderCardPaymentBrick = async (bricksBuilder) => {
                        const settings = {
                            initialization: {
                                amount: $amount,
                                payer: {
                                    email: "$email",
                                },
                            },
                            customization: {
                                hideFormTitle: true,
                                visual: {
                                    style: {
                                        customVariables: {
                                            theme: 'flat',
                                        }
                                    }
                                },
                                paymentMethods: {
                                    maxInstallments: $maxMsi,
                                }
                            },
                            callbacks: {
                                onReady: () => {},
                                onSubmit: (cardFormData) => {
                                    const jsondData = JSON.stringify(cardFormData)
                                    console.log(jsondData)
                                    Android.onTryPayment(jsondData)
                                },
                                onError: (error) => {
                                    console.log(error)
                                },
                            },
                        };
                        window.cardPaymentBrickController = await bricksBuilder.create('cardPayment', 'cardPaymentBrick_container', settings);
                    };
                    renderCardPaymentBrick(bricksBuilder);
                </script>
            </body>

            </html>
        """.trimIndent()
        }

        /**
         * Builds the status screen page for one payment, handing the challenge request and
         * external resource URL to the brick as additionalInfo.
         */
        fun getThreeDsScript(
            brickPublicKey: String,
            paymentId: String,
            creq: String,
            externalResourceUrl: String
        ): String {
            // The three values sit inside single-quoted JavaScript strings; the page only logs to
            // the console and sets an error back URL, and it makes no call into native code.
            return """
                <html>
                    <head>
                      <script src="https://sdk.mercadopago.com/js/v2"></script>
                    </head>
                    <body>
                      <div id="statusScreenBrick_container"></div>
                      <script>
                        const mp = new MercadoPago('$brickPublicKey', {
                          locale: 'es'
                        });
                        const bricksBuilder = mp.bricks();
                        const renderStatusScreenBrick = async (bricksBuilder) => {
                          const settings = {
                            initialization: {
                              paymentId: '$paymentId',
                              additionalInfo: {
                                creq: '$creq',
                                externalResourceUrl: '$externalResourceUrl'
                              }
                            },
                            customization: {
                              visual: {
                                hideStatusDetails: true,
                                hideTransactionDate: true,
                                style: {
                                  theme: 'default',
                                }
                              },
                              backUrls: {
                                'error': 'https://tickets.example/error'
                              }
                            },
                            callbacks: {
                              onReady: () => {
                                console.log("mercado pago brick three ds on ready")
                              },
                              onError: (error) => {
                                console.log(error)
                              },
                            },
                          };
                          window.statusScreenBrickController = await bricksBuilder.create('statusScreen', 'statusScreenBrick_container', settings);
                        };
                        renderStatusScreenBrick(bricksBuilder);
                      </script>
                    </body>
               </html>
        """.trimIndent()
        }
    }
}
