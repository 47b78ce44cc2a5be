package com.sollezo.core.auth

import androidx.fragment.app.FragmentActivity

/**
 * Handler personalizado para la autenticación de Sollezo.
 * Las extensiones pueden implementar este handler para controlar
 * cómo se usa el login centralizado de Sollezo.
 */
interface SollezoLoginHandler {
    /**
     * Se llama cuando se necesita autenticar al usuario.
     * 
     * @param activity La actividad que solicita el login
     * @param requestCode Código de solicitud para identificar la respuesta
     */
    fun requestLogin(activity: FragmentActivity, requestCode: Int)
    
    /**
     * Se llama cuando el perfil del usuario necesita actualización.
     * La implementación por defecto no hace nada.
     * 
     * @param activity La actividad que solicita la actualización
     * @param requestCode Código de solicitud para identificar la respuesta
     * @param missingName true si falta el nombre del usuario
     * @param missingEmail true si falta el email del usuario
     */
    fun requestProfileUpdate(
        activity: FragmentActivity,
        requestCode: Int,
        missingName: Boolean,
        missingEmail: Boolean
    ) {
    }
    
    /**
     * Se llama cuando la cuenta del usuario ha sido eliminada exitosamente.
     * Permite manejar la eliminación de cuenta de manera personalizada.
     * La implementación por defecto no hace nada.
     * 
     * @param activity La actividad desde la cual se eliminó la cuenta
     */
    fun onAccountDeleted(activity: FragmentActivity) {
    }
    
    /**
     * Se llama cuando el usuario cierra sesión.
     * Permite manejar el logout de manera personalizada.
     * La implementación por defecto no hace nada.
     * 
     * @param activity La actividad desde la cual se cerró sesión
     */
    fun onLogout(activity: FragmentActivity) {
    }
}
