/*
 * Collects static helpers and a few type-keyed instance hooks. The companion's functions check
 * read-aloud playback state, create directories, print unsigned longs, validate bitmaps for a
 * RenderScript toolkit, pick a text width, build AlertBuilder dialogs, hit-test rectangles and
 * turn a tag map into a RuleContext. Reflection helpers map an argument to a Java class through
 * toJavaClassOrNull, build types through createTypeInternal, and unbox values or wrap callers when
 * inline classes are involved. The top-level extensions below supply the descriptor type, the
 * unbox-impl methods and the primitive and wrapper class mappings that these helpers call.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import ce.a0_2
import ce.y0

import com.caverock.androidsvg.c2_2

import delegate.FragmentDelegate

import dialogs.AlertBuilder

import eg.t

import ff.i_2

import io.legado.app.service.BaseReadAloudService

import java.io.File
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Method

import jc.j_2

import jd.k

import kotlin.jvm.internal.k0_2
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.h0
import kotlin.reflect.jvm.internal.impl.types.j0_2
import kotlin.reflect.jvm.internal.impl.types.x_2
import kotlin.reflect.jvm.internal.impl.types.z0_2

import qd.y_2

import rule.RuleContext
import app.flow.RuleType
import app.flow.SourceType

import td.j2
import td.m1_2
import td.n2_2
import td.u1_2

import ud.c0_2

import zd.l
import zd.l0
import zd.s0
import zd.w0

/**
 * 通用工具类，封装一些跨模块的公共方法。
 */
abstract class CommonUtils(
    // 区分具体实现的类型标识
    @JvmField val kind: Int
) {
    companion object {
        // 是否正在播放（运行中且未暂停）
        @JvmStatic
        fun isPlaybackRunning(): Boolean =
            BaseReadAloudService.isRun && !BaseReadAloudService.pause

        // 判断给定的朗读者是否为当前朗读者（仅在运行中时）
        @JvmStatic
        fun isCurrentSpeaker(speaker: String?): Boolean {
            // Unlike isPlaybackRunning, this ignores the pause flag. A null or empty speaker
            // always gives false, even if currentSpeaker is also empty.
            return BaseReadAloudService.isRun && !speaker.isNullOrEmpty() && BaseReadAloudService.currentSpeaker == speaker
        }
        /**
         * 确保目录存在，若不存在则创建。
         *
         * @param file 目录文件对象。
         * @throws IOException 如果目录无法创建或已存在但不是目录。
         */
        @JvmStatic
        @Throws(IOException::class)
        fun ensureDirectory(file: File) {
            // An existing non-directory at the path raises an exception rather than being
            // replaced. mkdirs also creates any missing parent directories.
            if (file.exists()) {
                if (!file.isDirectory) {
                    throw IOException("File $file is not directory!")
                }
            } else if (!file.mkdirs()) {
                throw IOException("Directory ${file.absolutePath} can't be created")
            }
        }

        /**
         * 将 Kotlin 类型的抽象类表示转换为 Java 类类型。
         *
         * @param classifierDescriptor Kotlin 类的抽象类表示。
         * @return 对应的 Java 类类型。
         */
        @JvmStatic
        fun toJavaClass(classifierDescriptor: x_2): Class<*>? {
            // The class comes from toJavaClassOrNull applied to s().j(). The extra check below
            // runs only when z0_2.e holds for the argument, and it can turn a found class into
            // null.
            val jvmClass = toJavaClassOrNull(classifierDescriptor.s().j())
            if (jvmClass != null) {
                if (z0_2.e(classifierDescriptor)) {
                    val unboxed = i_2.h(classifierDescriptor)
                    // 可空类型：底层类型缺失、可空或为基本类型时不作映射
                    if (unboxed == null || z0_2.e(unboxed) || wd.h.G(unboxed)) return null
                }
                return jvmClass
            }
            return null
        }

        /**
         * 将 Kotlin 抽象类表示转换为 Java 类类型。
         *
         * @param classifier Kotlin 类的抽象类表示。
         * @return 对应的 Java 类类型。
         */
        @JvmStatic
        fun toJavaClassOrNull(classifier: l?): Class<*>? =
            if (classifier is zd.f_2 && i_2.b(classifier))
                /**
                 * A classifier that is not zd.f_2, or that fails i_2.b, gives null. One that
                 * passes both but has no class from n2_2.i throws instead, so only the first
                 * filter is nullable.
                 */
                n2_2.i(classifier)
                    ?: throw KotlinReflectionInternalError("Class object for the class ${classifier.name} " +
                                           "cannot be found (classId=${kf.d.f(classifier)})")
            else null

        /**
         * 根据简短名称创建完整的类别名称。
         *
         * @param shortName 简短名称。
         * @return 完整的类别名称。
         */
        @JvmStatic
        fun createFqName(shortName: df.f_2): df.c =
            df.c(df.d(shortName.b(), df.c.c.a, shortName))

        // 将无符号长整型转换为浮点数
        @JvmStatic
        fun unsignedLongToDouble(x: Long): Double =
            (x and 0x7ff) + 2048 * (x ushr 11).toDouble()

        // 将无符号长整型转换为字符串
        @JvmStatic
        fun unsignedLongToString(radix: Int, x: Long): String =
            if (x >= 0) x.toString(radix) else {
                // For negative x (an unsigned value of 2^63 or more), ushr 1 halves it without
                // sign, dividing and shifting back gives a quotient at most one too small, and the
                // if corrects it. Example with radix 10 and x = -1: quotient 1844674407370955160,
                // remainder 15, corrected to 1844674407370955161 and 5, giving
                // "18446744073709551615".
                val divisor: Long = radix.toLong()
                var quotient = (x ushr 1) / divisor shl 1
                var remainder: Long = x - quotient * divisor
                if (remainder >= divisor) {
                    remainder -= divisor
                    quotient += 1L
                }

                // The remainder is below radix here, so it adds exactly one digit.
                quotient.toString(radix) + remainder.toString(radix)
            }

        // Validate that the bitmap is ARGB_8888 or ALPHA_8 and tightly packed.
        @JvmStatic
        fun checkBitmapConfig(
            scriptIntrinsicFunctionName: String,
            inputBitmap: Bitmap,
        ) {
            // This runs before the row check, so getVectorSize below never reaches its throwing
            // branch. Both checks throw IllegalArgumentException through require.
            require(inputBitmap.config == Bitmap.Config.ARGB_8888 || inputBitmap.config == Bitmap.Config.ALPHA_8) {
                "RenderScript Toolkit. $scriptIntrinsicFunctionName supports only ARGB_8888 and ALPHA_8 " +
                    "bitmaps. ${inputBitmap.config} provided."
            }

            // Validate that each row has no padding beyond width * vectorSize.
            require(inputBitmap.width * getVectorSize(inputBitmap) == inputBitmap.rowBytes) {
                "RenderScript Toolkit $scriptIntrinsicFunctionName. Only bitmaps with rowSize equal to " +
                    "the width * vectorSize are currently supported. Provided were rowBytes=" +
                    "${inputBitmap.rowBytes}, width={${inputBitmap.width}, and " +
                    "vectorSize=${getVectorSize(inputBitmap)}."
            }
        }

        /**
         * Returns the number of bytes per pixel.
         */
        @JvmStatic
        fun getVectorSize(bitmap: Bitmap): Int = when (bitmap.config) {
            // Example: an ARGB_8888 bitmap 100 pixels wide passes checkBitmapConfig only if
            // rowBytes is 400.
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.ALPHA_8 -> 1
            else -> throw IllegalArgumentException(
                "RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported."
            )
        }

        /**
         * Only get reaches the FragmentDelegate; the receiver Fragment is not passed to it.
         */
        @JvmStatic
        fun Fragment.withFragmentScope(get: k): FragmentDelegate = FragmentDelegate(get)

        // 获取 TextLayout 的宽度（适配不同布局）
        @JvmStatic
        fun getTextLayoutWidth(canvas: Canvas, text: CharSequence): Int {
            // Priority is the Layout found through the first jc.i_2 span, then the TextView's
            // width minus horizontal padding from the first j_2 span, then the canvas width.
            // Non-Spanned text always uses the canvas width.
            return if (text is Spanned) {
                // A null anywhere in this chain, including a.get() returning null, falls through
                // to the TextView lookup.
                val textLayout = text.getSpans(0, text.length, jc.i_2::class.java)?.firstOrNull()?.a?.get() as Layout?
                if (textLayout != null) {
                    textLayout.width
                } else {
                    val textView = text.getSpans(0, text.length, j_2::class.java)?.firstOrNull()?.a?.get() as TextView?
                    if (textView != null) {
                        textView.width - textView.paddingLeft - textView.paddingRight
                    } else {
                        canvas.width
                    }
                }
            } else {
                canvas.width
            }
        }

        // 检查字符串是否包含字母或非 ASCII 字符
        @JvmStatic
        fun containsLetterOrNonAscii(s: String): Boolean {
            for (char in s) {
                // Any char at U+0080 or above counts even if it is not a letter, so "。" gives
                // true. ASCII digits and punctuation do not, and an empty string gives false.
                if (char >= 128.toChar() || char.isLetter()) return true
            }
            return false
        }

        @JvmStatic
        fun Context.showDialog(block: AlertBuilder.() -> Unit) {
            // The block runs before show(), so everything it configures is in place when the
            // dialog appears.
            AlertBuilder(this).apply(block).show()
        }

        @JvmStatic
        fun Context.buildDialog(
            titleRes: Int?,
            msgRes: Int?,
            block: AlertBuilder.() -> Unit
        ): AlertDialog = AlertBuilder(this).apply {
                // A null id skips the call. Because block runs afterwards, a title or message set
                // inside block overrides these.
                titleRes?.let { setTitle(it) }
                msgRes?.let { setMessage(it) }
                block()
            }.show()


        @JvmStatic
        fun Context.buildDialogWithText(
            title: String?,
            msg: String?,
            block: AlertBuilder.() -> Unit
        ): AlertDialog = AlertBuilder(this).apply {
                // Same order as buildDialog: null strings are skipped, and block may overwrite the
                // title or message set here.
                title?.let { setTitle(it) }
                msg?.let { setMessage(it) }
                block()
            }.show()

        // 判断点是否在矩形内，支持容差范围
        @JvmStatic
        fun isPointInsideRect(rect: RectF, x: Float, y: Float, tolerance: Float): Boolean {
            // The edges are inclusive, and tolerance widens every side. Example: with left 0,
            // right 10 and tolerance 2, x = -2 and x = 12 both pass.
            return x >= rect.left - tolerance && x <= rect.right + tolerance &&
                    y >= rect.top - tolerance && y <= rect.bottom + tolerance
        }

        // 校验声明的类型参数个数与提供的个数一致
        @JvmStatic
        fun checkTypeParameterCount(actual: Int, expected: Int) {
    				// Callers pass the declared count first and the number of arguments second,
    				// matching the wording of the message.
    				if (actual != expected) {
    					throw IllegalArgumentException(
    							"Class declares $actual type parameters, but $expected were provided."
    					)
    			}
        }

        @JvmStatic
        fun unboxValue(value: Any?, descriptor: zd.d): Any? {
            // The value is returned unchanged when the descriptor is l0 and i_2.d holds. Otherwise
            // it is also returned unchanged when either the descriptor type or its Java class is
            // missing. The cast to w0 is reached only for l0 descriptors because of
            // short-circuiting.
            if (descriptor !is l0 || !i_2.d(descriptor as w0)) {
                val descriptorType = descriptor.getDescriptorType()?: return value
                val jvmType = toJavaClass(descriptorType)?: return value

                // This calls the instance method unbox-impl with the value as receiver.
                // getUnboxMethod throws KotlinReflectionInternalError if the class declares no
                // such method.
                return jvmType.getUnboxMethod(descriptor).invoke(value)
            }
            return value
        }

        @JvmStatic
        fun createSimpleType(
            classifier: qd.e_2,
            arguments: List<*>,
            isMarkedNullable: Boolean,
            annotations: List<*>
        ): eg.a_2 = createTypeInternal(classifier, arguments, isMarkedNullable, annotations, null)

        // 以不可空、无注解的默认值创建类型
        @JvmStatic
        fun createTypeWithDefaults(
            classifier: qd.e_2,
            arguments: List<y_2> = emptyList()
        ): eg.a_2 = createSimpleType(classifier, arguments, false, emptyList<Any>())


        // 按实现开关选择基于描述符或基于反射的类型构建方式
        @JvmStatic
        fun createTypeInternal(
            classifier: qd.e_2,
            arguments: List<*>,
            isMarkedNullable: Boolean,
            annotations: List<*>,
            bounds: qd.d?
        ): eg.a_2 {
            // The first branch accepts only m1_2 or u1_2 classifiers and throws for any other
            // kind.
            if (j2.a_4) {
                val classifierDescriptor = when (classifier) {
                    is m1_2 -> classifier.I()
                    is u1_2 -> classifier.e ?: throw IllegalStateException("Descriptor-less type parameter: $classifier")
                    else -> throw KotlinReflectionInternalError(
                        "Cannot create type for an unsupported classifier: $classifier (${classifier.javaClass})"
                    )
                }

                // Checking the count before mapping guarantees that parameters[index] below stays
                // in range.
                checkTypeParameterCount(classifierDescriptor.e().parameters.size, arguments.size)

                val typeConstructor = classifierDescriptor.e()
                val parameters = typeConstructor.parameters

                val attributes = j0_2.c
                // Each argument must be a y_2, or the cast throws ClassCastException. A null a
                // takes its projection from the matching parameter. For the variance cases,
                // kotlinType!! throws if the argument carries no type. Example: an argument with a
                // = OUT becomes h0(kotlinType, OUT_VARIANCE).
                val typeProjections = arguments
                    .mapIndexed { index, type ->
                        type as y_2
                        val kotlinType = (type.b as eg.j_2?)?.b
                        when (type.a) {
                            null -> h0(parameters[index] as s0)
                            qd.z_2.INVARIANT -> h0(kotlinType!!, Variance.INVARIANT)
                            qd.z_2.IN -> h0(kotlinType!!, Variance.IN_VARIANCE)
                            qd.z_2.OUT -> h0(kotlinType!!, Variance.OUT_VARIANCE)
                        }
                    }

                // The type is assembled from the projections, the fixed attributes j0_2.c, the
                // constructor and the nullability flag.
                val simpleType = kotlin.reflect.jvm.internal.impl.types.c.v(
                    typeProjections,
                    attributes,
                    typeConstructor,
                    isMarkedNullable
                )
                return eg.j_2(simpleType, null)
            } else {
                // A classifier that is not qd.d counts as having no type parameters, so any
                // non-empty arguments list fails the check.
                val typeParameters = (classifier as? qd.d)?.let { eg.f_2.a(it) } ?: emptyList<Any?>()
                checkTypeParameterCount(typeParameters.size, arguments.size)
                // Only bounds is passed through from the caller; the remaining flags are fixed.
                return t(classifier, arguments, isMarkedNullable, annotations, null, false, false, false, bounds, null)
            }
        }

        /**
         * first wins whenever it is non-null; the exception arises only when both are null.
         */
        @JvmStatic
        fun <T> requireNonNullEither(first: T?, second: T?): T = first ?: second
                                                                 ?: throw NullPointerException("Both parameters are null")

        // 参数、接收者或返回值涉及内联类时，用内联类感知的调用器包装
        @JvmStatic
        fun wrapWithInlineCheck(caller: ud.g, descriptor: zd.d, receiver: Boolean): ud.g {
            // Any one of five conditions requires the wrapper, and evaluation stops at the first
            // that holds.
            val needsWrapper = i_2.a(descriptor) ||
                descriptor.v0().any { i_2.f((it as a0_2).type) } ||
                descriptor.D().any { i_2.f((it as y0).type) } ||
                descriptor.returnType?.s()?.j()?.let { i_2.b(it) } == true ||
                descriptor.getDescriptorType()?.let { i_2.f(it) } == true
            if (!needsWrapper) {
                // When none apply, the same caller instance is returned without wrapping.
                return caller
            }

            return c0_2(caller, descriptor, receiver)
        }

        @JvmStatic
        fun parseRuleTags(tags: Map<*, *>): RuleContext {
            // Missing keys give null, and so do names matching no enum displayName (the first
            // match wins) and a non-numeric ruleLine. A present value that is not a String makes
            // its cast throw.
            return RuleContext(
                tags["activity"] as String?,
                tags["sourceName"] as String?,
                (tags["sourceType"] as String?)?.let { type -> SourceType.entries.firstOrNull { it.displayName == type } },
                (tags["ruleType"] as String?)?.let { type -> RuleType.entries.firstOrNull { it.displayName == type } },
                (tags["ruleLine"] as String?)?.toIntOrNull(),
            )
        }

    }

    /**
     * For kind 12 the hash comes from toString, so instances with the same class name hash alike.
     * Other kinds keep the identity hash.
     */
    override fun hashCode(): Int = when (kind) {
        12 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * By default every element is accepted; subclasses may narrow this.
     */
    open fun accepts(element: c2_2): Boolean = true

    override fun toString(): String = when (kind) {
        // The !! throws NullPointerException if p() returns null for this class.
        12 -> k0_2.a.b(javaClass).p()!!
        else -> super.toString()
    }

    abstract fun process(value: String)

    abstract fun areEqual(first: Any?, second: Any?): Boolean

    abstract fun hashOf(value: Any?): Int
}

/**
 * The annotation's type is converted through getKotlinClass.
 */
fun Annotation.getKotlinAnnotationClass(): qd.d = annotationType().getKotlinClass()

// 取扩展接收者类型；否则取分发接收者类型（非成员时取所在类的默认类型）
fun zd.d.getDescriptorType(): x_2? {
    // M() takes precedence: when it is non-null, J() is not used even if present.
    val property = M()
    val accessor = J()
    return when {
        property != null -> property.type
        // For a zd.k receiver the J() type is used. Otherwise h_3() must be a zd.f_2, or the
        // result is null.
        accessor != null -> when (this) {
            is zd.k -> accessor.type
            else -> ((this.h_3() as? zd.f_2)?.j())
        }
        else -> null
    }
}

fun Class<*>.getUnboxMethod(descriptor: zd.d): Method {
    try {
        // getDeclaredMethod searches only methods this class declares itself, not inherited ones.
        return getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        // The missing method is reported together with the class and the descriptor, so the
        // failing call site can be identified.
        throw KotlinReflectionInternalError(
            "No unbox method found in inline class: " + this@getUnboxMethod + " (calling " + descriptor + ")"
        )
    }
}

/**
 * Any implementation other than kotlin.jvm.internal.f_2 makes this cast throw ClassCastException.
 */
fun qd.d.getJavaClassOf(): Class<*> = (this as kotlin.jvm.internal.f_2).i()

fun qd.d.getWrapperClass(): Class<*> {
    val clazz = getJavaClassOf()
    // Non-primitive classes are returned as they are. A primitive maps to its box, e.g. int to
    // java.lang.Integer and void to java.lang.Void.
    if (!clazz.isPrimitive) return clazz

    when (clazz.name) {
        "double" -> return Double::class.javaObjectType
        "int" -> return Int::class.javaObjectType
        "byte" -> return Byte::class.javaObjectType
        "char" -> return Char::class.javaObjectType
        "long" -> return Long::class.javaObjectType
        "void" -> return Void::class.java
        "boolean" -> return Boolean::class.javaObjectType
        "float" -> return Float::class.javaObjectType
        "short" -> return Short::class.javaObjectType
        else -> return clazz
    }
}

fun qd.d.getPrimitiveClass(): Class<*>? {
    val clazz = getJavaClassOf()
    // This is the inverse of getWrapperClass: wrappers map to primitives, and any other
    // non-primitive class, e.g. java.lang.String, gives null.
    if (clazz.isPrimitive) return clazz

    return when (clazz.name) {
        "java.lang.Integer" -> Int::class.javaPrimitiveType
        "java.lang.Byte" -> Byte::class.javaPrimitiveType
        "java.lang.Long" -> Long::class.javaPrimitiveType
        "java.lang.Float" -> Float::class.javaPrimitiveType
        "java.lang.Character" -> Char::class.javaPrimitiveType
        "java.lang.Void" -> Void.TYPE
        "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
        "java.lang.Double" -> Double::class.javaPrimitiveType
        "java.lang.Short" -> Short::class.javaPrimitiveType
        else -> null
    }
}

fun Class<*>.getKotlinClass(): qd.d {
    return k0_2.a.b(this)
}

// 多字段值类：按展开后的属性名查找全部 unbox-impl-* 方法
fun b0_2.getUnboxMethods(): List<Method>? {
    // Each expanded property name becomes a method name. Example: the names ["x", "y"] become
    // unbox-impl-x and unbox-impl-y. A null from getUnboxedPropertyNames gives null here.
    return kotlin.reflect.jvm.internal.impl.types.c
        .b(this)
        .getUnboxedPropertyNames()
        ?.map { "unbox-impl-$it" }
        ?.let {
            val descriptor = s().j() as zd.f_2
            // The !! throws if no class is found, and getDeclaredMethod below throws
            // NoSuchMethodException for any name that is absent.
            val jvmClass = n2_2.i(descriptor)!!
            return it.map { methodName -> jvmClass.getDeclaredMethod(methodName) }

        }
}

// 递归展开多字段值类的属性名，嵌套属性以 "-" 连接
fun b0_2.getUnboxedPropertyNames(): List<String>? {
    // When i_2.g fails, the result is null, which ends the recursion for leaf property types.
    if (!i_2.g(this)) return null

    val descriptor = s().j() as zd.f_2

    // The !! throws NullPointerException when Y() is not a zd.b0_2.
    val typePairs = (descriptor.Y() as? zd.b0_2)!!.a

    // Example: property "a" whose type expands to ["x", "y"] and a leaf property "b" give ["a-x",
    // "a-y", "b"].
    return typePairs.flatMap { (propertyName, propertyType) ->
        propertyType.getUnboxedPropertyNames()?.map { innerName -> "${propertyName.c()}-$innerName" }
        ?: listOf(propertyName.c())
    }
}
