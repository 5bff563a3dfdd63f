/*
 * Clones an object by reflectively invoking its clone method and wraps any failure in an unchecked
 * CloneRuntimeException.
 */
package clone;

import cn.hutool.core.clone.CloneRuntimeException;
import cn.hutool.core.clone.DefaultCloneable;
import cn.hutool.core.util.ReflectUtil;

/**
 * 克隆工具类
 *
 */
public abstract class CloneUtil {

	/**
	 * 克隆对象
	 *
	 * @param obj 被克隆的对象
	 * @return 克隆后的对象
	 */
	public static Object cloneObject(DefaultCloneable obj) {
		try {
			return ReflectUtil.invoke(obj, "clone");
		} catch (Exception e) {
			throw new CloneRuntimeException(e);
		}
	}
}
