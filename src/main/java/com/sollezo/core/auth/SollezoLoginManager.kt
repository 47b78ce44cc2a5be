package com.sollezo.core.auth

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.ui.auth.SollezoLoginActivity

/**
 * Manager que gestiona el handler de login de Sollezo.
 * Este manager mantiene una referencia al handler de login personalizado, si lo hay.
 */
object SollezoLoginManager {
    private const val TAG = "SollezoLoginManager"
    
    /**
     * Código de solicitud por defecto para el login.
     */
    const val DEFAULT_LOGIN_REQUEST_CODE = 1001
    
    /**
     * Código de solicitud para actualización de perfil de usuario.
     */
    const val PROFILE_UPDATE_REQUEST_CODE = 1002
    
    /**
     * When null, handleLogout and handleAccountDeleted clear the flag at once and open
     * SollezoLoginActivity themselves.
     */
    private var customLoginHandler: SollezoLoginHandler? = null
    
    /**
     * Flag para rastrear cuando estamos manejando logout o eliminación de cuenta.
     */
    private var isHandlingLogoutOrDeletion: Boolean = false
    
    /**
     * Establece un handler personalizado de login.
     * Las extensiones pueden usar esto para controlar el flujo de autenticación.
     * 
     * @param handler El handler personalizado o null para volver al por defecto
     */
    fun setCustomLoginHandler(handler: SollezoLoginHandler?) {
        Log.d(TAG, "setCustomLoginHandler: handler=${handler?.javaClass?.simpleName}")
        customLoginHandler = handler
    }
    
    /**
     * Verifica si hay un handler personalizado configurado.
     */
    fun hasCustomHandler(): Boolean {
        val result = customLoginHandler != null
        Log.d(TAG, "hasCustomHandler: $result (handler=${customLoginHandler?.javaClass?.simpleName})")
        return result
    }
    
    /**
     * Obtiene el handler de login actual (personalizado o null).
     */
    fun getLoginHandler(): SollezoLoginHandler? {
        Log.d(TAG, "getLoginHandler: handler=${customLoginHandler?.javaClass?.simpleName}")
        return customLoginHandler
    }
    
    /**
     * Verifica si estamos en medio de un proceso de logout o eliminación de cuenta.
     */
    fun isHandlingLogoutOrDeletion(): Boolean {
        Log.d(TAG, "isHandlingLogoutOrDeletion: $isHandlingLogoutOrDeletion")
        return isHandlingLogoutOrDeletion
    }
    
    /**
     * Establece el flag de logout/eliminación.
     */
    fun setLogoutOrDeletionFlag(value: Boolean) {
        Log.d(TAG, "setLogoutOrDeletionFlag: $value (was: $isHandlingLogoutOrDeletion)")
        // Callers set this to true before calling handleLogout or handleAccountDeleted. Those
        // methods only log it and never set it to true.
        isHandlingLogoutOrDeletion = value
    }
    
    /**
     * Maneja el logout de manera centralizada.
     * Notifica al handler personalizado al cerrar sesión si está disponible.
     * 
     * @param activity La actividad desde la cual se cerró sesión
     */
    fun handleLogout(activity: FragmentActivity) {
        Log.d(TAG, "========== handleLogout START ==========")
        Log.d(TAG, "handleLogout: customHandler=${customLoginHandler != null}, activity=${activity.javaClass.simpleName}")
        Log.d(TAG, "handleLogout: Flag should already be true, current value: $isHandlingLogoutOrDeletion")
        
        // El flag ya debería estar en true; aquí solo se registra su valor
        
        if (customLoginHandler != null) {
            Log.d(TAG, "Calling custom handler onLogout: ${customLoginHandler?.javaClass?.simpleName}")
            customLoginHandler?.onLogout(activity)
            // The flag stays true while the handler runs and for 500 ms afterwards, so checks made
            // during any navigation the handler starts still see it. The reset is posted on the
            // activity's decor view, so it runs on the main thread. resetLogoutOrDeletionFlag
            // clears it manually if needed.
            Log.d(TAG, "Custom handler onLogout completed, scheduling flag reset in 500ms")
            
            // Resetear el flag tras un breve retraso
            activity.window.decorView.postDelayed({
                Log.d(TAG, "⏰ postDelayed callback executing - resetting flag (was: $isHandlingLogoutOrDeletion)")
                isHandlingLogoutOrDeletion = false
                Log.d(TAG, "✅ Flag reset completed successfully - isHandlingLogoutOrDeletion = $isHandlingLogoutOrDeletion")
            }, 500)
            
            Log.d(TAG, "Flag reset scheduled, continuing with flag still = $isHandlingLogoutOrDeletion")
        } else {
            Log.d(TAG, "No custom handler, using default behavior and resetting flag")
            // Sin handler, resetear inmediatamente
            isHandlingLogoutOrDeletion = false
            // The flag is cleared before starting the login screen, so this path never leaves it
            // set.
            SollezoLoginActivity.Companion.start(activity)
        }
        Log.d(TAG, "========== handleLogout END (flag is now: $isHandlingLogoutOrDeletion) ==========")
    }
    
    /**
     * Maneja la eliminación de cuenta de manera centralizada.
     * Notifica al handler personalizado al eliminar la cuenta si está disponible.
     * 
     * @param activity La actividad desde la cual se eliminó la cuenta
     */
    fun handleAccountDeleted(activity: FragmentActivity) {
        Log.d(TAG, "========== handleAccountDeleted START ==========")
        Log.d(TAG, "handleAccountDeleted: customHandler=${customLoginHandler != null}, activity=${activity.javaClass.simpleName}")
        Log.d(TAG, "handleAccountDeleted: Flag should already be true, current value: $isHandlingLogoutOrDeletion")
        
        // El flag ya debería estar en true; aquí solo se registra su valor
        
        if (customLoginHandler != null) {
            Log.d(TAG, "Calling custom handler onAccountDeleted: ${customLoginHandler?.javaClass?.simpleName}")
            // Same flag handling as handleLogout: it stays true during onAccountDeleted and is
            // cleared 500 ms later.
            customLoginHandler?.onAccountDeleted(activity)
            Log.d(TAG, "Custom handler onAccountDeleted completed, scheduling flag reset in 500ms")
            
            // Resetear el flag tras un breve retraso
            activity.window.decorView.postDelayed({
                Log.d(TAG, "⏰ postDelayed callback executing - resetting flag (was: $isHandlingLogoutOrDeletion)")
                isHandlingLogoutOrDeletion = false
                Log.d(TAG, "✅ Flag reset completed successfully - isHandlingLogoutOrDeletion = $isHandlingLogoutOrDeletion")
            }, 500)
            
            Log.d(TAG, "Flag reset scheduled, continuing with flag still = $isHandlingLogoutOrDeletion")
        } else {
            Log.d(TAG, "No custom handler, using default behavior and resetting flag")
            // Sin handler, resetear inmediatamente
            isHandlingLogoutOrDeletion = false
            // The flag is cleared before starting the login screen, as in handleLogout.
            SollezoLoginActivity.Companion.start(activity)
        }
        Log.d(TAG, "========== handleAccountDeleted END (flag is now: $isHandlingLogoutOrDeletion) ==========")
    }
    
    /**
     * Resetea el flag de logout/eliminación manualmente.
     */
    fun resetLogoutOrDeletionFlag() {
        Log.d(TAG, "resetLogoutOrDeletionFlag called")
        // A delayed reset already posted by handleLogout or handleAccountDeleted still runs later.
        // It only writes false, so the two never conflict.
        isHandlingLogoutOrDeletion = false
    }
}
