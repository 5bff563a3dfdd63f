package io.legado.app.ui.login

/**
 * What the opener of a source's login hears back: the data the user entered, then whether the
 * login went through.
 */
interface LoginCallback {
    /**
     * Called after onLoginData; the dialog here always passes true.
     */
    fun onLoginResult(success: Boolean)

    fun onLoginData(map: Map<String, String>)
}
