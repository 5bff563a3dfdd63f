package io.legado.app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The app's view models, which know their application. */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
