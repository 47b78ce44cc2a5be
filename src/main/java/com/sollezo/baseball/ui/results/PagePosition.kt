/*
 * Names three neighbouring pages, each with a fixed index from 0 to 2.
 */
package com.sollezo.baseball.ui.results

enum class PagePosition(
  val position: Int
) {
  PREVIOUS(0),
  CURRENT(1),
  NEXT(2)
}
