package io.legado.app.chacha

import io.legado.app.stubs.ChaChaStubServer
import io.legado.app.ui.asApiLine

/** Starts the ChaCha stand-in, points the API line setting at it and starts logged out. */
fun startChaChaStandIn(): ChaChaStubServer = ChaChaStubServer().asApiLine()
