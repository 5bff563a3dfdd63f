/*
 * Logs one variable operation with its key, new and old values, and storage kind, timestamped at
 * construction by default.
 */
package app.flow

/**
 * 变量操作记录
 */
data class VariableOperation(
    val operationType: OperationType,
    val key: String,
    val value: String? = null,
    val oldValue: String? = null,
    val storage: StorageKind,
    val timestamp: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        return "VariableOperation(operationType=$operationType, key=$key, value=$value, oldValue=$oldValue, storage=$storage, timestamp=$timestamp)"
    }
}
