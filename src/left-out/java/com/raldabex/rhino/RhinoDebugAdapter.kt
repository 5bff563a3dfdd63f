/*
 * Records the line a Rhino script is running on its RhinoContext, using one stateless frame for
 * every script.
 */
package com.raldabex.rhino

import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.debug.DebugFrame
import org.mozilla.javascript.debug.DebuggableScript
import org.mozilla.javascript.debug.Debugger

object RhinoDebugAdapter : Debugger {
    override fun getFrame(cx: Context, script: DebuggableScript): DebugFrame? {
        // The same frame is returned for every script, so all state lives on the Context passed to
        // each callback.
        return ScriptDebugFrame
    }

    override fun handleCompilationDone(cx: Context, script: DebuggableScript, source: String) {
    }

    object ScriptDebugFrame : DebugFrame {
        override fun onEnter(cx: Context, activation: Scriptable, thisObj: Scriptable, args: Array<out Any?>) {
            if (cx is RhinoContext)
                // -1 marks that the entered function has reported no line yet.
                cx.setCurrentScriptLine(-1)
        }

        override fun onLineChange(cx: Context, lineNumber: Int) {
            if (cx is RhinoContext)
                // Other Context types are skipped, so their lines go unrecorded.
                cx.setCurrentScriptLine(lineNumber)
        }

        override fun onExceptionThrown(cx: Context, ex: Throwable) {
        }

        override fun onExit(cx: Context, byThrow: Boolean, resultOrException: Any?) {
        }

        override fun onDebuggerStatement(cx: Context) {
        }
    }
}
