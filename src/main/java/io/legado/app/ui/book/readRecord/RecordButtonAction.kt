/*
 * Bundles two MutableState<Any?> values and a type into one no-argument callback; invoke() writes
 * fixed or computed values into both states according to type. Many branches set the first state
 * to false and reset the second. Others run a staged action, format JSON, swap texts, clear text
 * or stamp the current time. The states are untyped, so each branch's casts and writes must match
 * the states the caller passed in.
 */
package io.legado.app.ui.book.readRecord

import androidx.compose.runtime.MutableState
import io.legado.app.ui.debug.TimestampFormats
import org.json.JSONArray
import org.json.JSONObject

/**
 * 操作两个状态的点击回调，按 type 区分具体操作
 */
class RecordButtonAction(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.type) {
            0 -> {
                this.firstState.value = false
                this.secondState.value = null
            }

            1 -> {
                // 执行待处理的操作后清空
                val pendingAction = this.firstState
                @Suppress("UNCHECKED_CAST")
                val action = pendingAction.value as (() -> Any?)?
                action?.invoke()
                this.secondState.value = false
                pendingAction.value = null
            }

            2 -> {
                this.firstState.value = false
                this.secondState.value = null
            }

            3 -> {
                // 按 JSON 对象或数组格式化文本，都失败时保留原文
                this.firstState.value = false
                val mutableState = this.secondState
                val value = mutableState.value as String
                // Tries a JSON object first, then an array, each indented by 2 spaces; text that
                // is neither, such as "abc", is kept unchanged.
                val formatted = try {
                    JSONObject(value).toString(2)
                } catch (e: Exception) {
                    try {
                        JSONArray(value).toString(2)
                    } catch (ex: Exception) {
                        value
                    }
                }
                mutableState.value = formatted
            }

            4 -> {
                // 交换两个非空文本
                val first = this.firstState.value as String
                val second = this.secondState.value as String
                // Only an empty second text stops the swap: "a" and "b" become "b" and "a", while
                // "a" and "" stay as they are.
                if (second.length > 0) {
                    this.firstState.value = this.secondState.value as String
                    this.secondState.value = first
                }
            }

            5 -> {
                this.firstState.value = ""
                this.secondState.value = ""
            }

            6 -> {
                this.firstState.value = false
                this.secondState.value = 0
            }

            7 -> {
                this.firstState.value = false
                this.secondState.value = 0
            }

            8 -> {
                this.firstState.value = false
                this.secondState.value = true
            }

            9 -> {
                // One clock reading feeds both states, so the raw milliseconds and the formatted
                // text refer to the same instant.
                val currentTimeMillis = System.currentTimeMillis()
                this.firstState.value = currentTimeMillis.toString()
                this.secondState.value = TimestampFormats.formatTimestamp(currentTimeMillis)
            }

            10 -> {
                this.firstState.value = true
                this.secondState.value = false
            }

            11 -> {
                this.firstState.value = true
                this.secondState.value = false
            }

            12 -> {
                // Types 12 and 13 store 7 and 30 in the first state, and any type not listed
                // stores 0.
                this.firstState.value = 7
                this.secondState.value = false
            }

            13 -> {
                this.firstState.value = 30
                this.secondState.value = false
            }

            else -> {
                this.firstState.value = 0
                this.secondState.value = false
            }
        }
        return Unit
    }
}
