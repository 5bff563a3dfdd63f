/*
 * Collects independent top-level helpers: Kotlin type and reflection utilities over KotlinType and
 * property metadata, scanners that find the end of link destinations and bracketed text while
 * honoring backslash escapes, URI fragment and path string helpers, Glide module loading by class
 * name, JSON book-source import into the app database reported through ReturnData, and duration
 * conversions. No state is shared, so each call stands alone. A few functions chain:
 * getPropertyAccessor falls back to createFieldAccessor, and both pick variants through
 * getConstantValue and isNotInlineClassType. hasUpperBoundOf tests bounds with
 * containsConstructor, and loadGlideModule reports reflection failures through
 * throwModuleInstantiationError. The short getPropertySignature decodes flag bits before
 * delegating to the long one.
 */
package com.bumptech.glide

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.gson.JsonSyntaxException
import io.legado.app.api.ReturnData
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.help.source.SourceHelper
import io.legado.app.ui.book.read.config.GestureListener
import io.legado.app.utils.ConvertUtils
import io.legado.app.utils.GsonUtils
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.internal.g0
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.c
import kotlin.reflect.jvm.internal.impl.types.h0
import kotlin.reflect.jvm.internal.impl.types.z0_2
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import serial.primitive.u0_2
import ye.i0_2
import ye.k0_2
import zd.s0

/**
 * Prefers the first upper bound whose declaration descriptor is a zd.f_2 of a kind other than
 * INTERFACE or ANNOTATION_CLASS. When no bound qualifies, the first bound is returned, and an
 * empty bound list makes first() throw NoSuchElementException.
 */
fun getClassUpperBound(typeParameter: s0): KotlinType {
    val upperBounds = typeParameter.upperBounds
    upperBounds.isEmpty()
    return upperBounds.firstOrNull { bound ->
        val classDescriptor = bound.constructor.declarationDescriptor as? zd.f_2
        classDescriptor != null && classDescriptor.kind != zd.g.INTERFACE && classDescriptor.kind != zd.g.ANNOTATION_CLASS
    } ?: upperBounds.first()
}

/**
 * True when some upper bound mentions the constructor of typeParameter.j() anywhere in its
 * argument tree, as found by containsConstructor with the expected parameters skipped. If
 * constructor is non-null, that bound's own constructor must also be exactly that constructor.
 */
fun hasUpperBoundOf(typeParameter: s0, constructor: TypeConstructor?, expected: Set<Any?>?): Boolean {
    return typeParameter.upperBounds.any { bound ->
        bound.containsConstructor(typeParameter.j().constructor, expected) && (constructor == null || bound.constructor == constructor)
    }
}

fun describeIfUnmatched(matcher: zf.e_2, key: pe.f_2): String? {
    // Yields the matcher's description only when matcher.b(key) returns false; a true result gives
    // null.
    return when (matcher.b(key)) {
        false -> matcher.description
        else -> null
    }
}

public fun String?.isBlankOrNull(): Boolean {
    if (isNullOrEmpty()) {
        return true
    }
    
    return this!!.all { Character.isWhitespace(it) }
}

/**
 * Declared in this package, so unqualified calls in this file resolve to it rather than to the
 * standard library function of the same name, which gives the same result.
 */
public fun String?.isNullOrEmpty(): Boolean {
    return this == null || length == 0
}

/**
 * Half-open range: low is included and high excluded, so isInRange(0, 10, 10.0) is false while
 * isInRange(0, 10, 9.99) is true.
 */
public fun isInRange(low: Int, high: Int, value: Double): Boolean {
    return value >= low && value < high
}

public fun String?.hasText(): Boolean {
    return !isBlankOrNull()
}

/**
 * Substitutes each %s in order with the string form of the next argument. Null prints as "null",
 * and a toString that throws is logged as a warning and shown as "<ClassName@hexIdentityHash threw
 * ExceptionClass>" instead of failing. Surplus arguments go after the text in brackets, and
 * surplus placeholders stay literal: ("x %s", 1, 2, 3) gives "x 1 [2, 3]" and ("a %s b %s", 1)
 * gives "a 1 b %s".
 */
public fun lenientFormat(template: String, vararg args: Any?): String {
    val templateArgs = args.map { arg: Any? ->
        arg?.let {
            try {
                arg.toString()
            } catch (e1: Exception) {
                val name = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                val str2 = "com.google.common.base.Strings"
                val logger2 = Logger.getLogger(str2)
                val level = Level.WARNING
                val msg = "Exception during lenientFormat for $name"
                logger2.log(level, msg, e1 as Throwable)
                "<" + name + " threw " + e1.javaClass.name + ">"
            }
        }
        ?: "null"
    }.toTypedArray()

    
    // The 16 chars per argument only size the buffer up front; longer arguments just make it grow.
    val builder = StringBuilder(template.length + (templateArgs.size * 16))
    var templateStartIndex = 0
    var i = 0
    while (i < templateArgs.size) {
        val placeholderStartIndex = template.indexOf("%s", templateStartIndex)
        if (placeholderStartIndex == -1) {
            break
        }
        builder.append(template, templateStartIndex, placeholderStartIndex)
        builder.append(templateArgs[i])
        // Skipping the two placeholder chars makes the next search start after this %s, so it is
        // never filled twice.
        templateStartIndex = placeholderStartIndex + "%s".length
        i++
    }
    // Copies the tail after the last used placeholder, including any %s left unfilled.
    builder.append(template, templateStartIndex, template.length)
    // i stays below templateArgs.size only when the placeholders ran out, so the remaining
    // arguments are listed in brackets.
    if (i < templateArgs.size) {
        builder.append(" [")
        builder.append(templateArgs[i])
        for (j in i + 1 until templateArgs.size) {
            builder.append(", ")
            builder.append(templateArgs[j])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun makeNullable(type: KotlinType): UnwrappedType {
    return z0_2.g(type, true)
}

/**
 * Class.forName loads and initializes the named class, and an unknown name becomes
 * IllegalArgumentException. A missing or inaccessible no-arg constructor, an abstract class or a
 * throwing constructor becomes RuntimeException through throwModuleInstantiationError. An instance
 * that is not an OkHttpGlideModule also ends in RuntimeException, so callers only ever receive the
 * declared type.
 */
fun loadGlideModule(className: String): OkHttpGlideModule {
    val clazz: Class<*> = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e as Throwable)
    }

    val module = try {
        // getDeclaredConstructor finds a no-arg constructor of any visibility, but newInstance
        // still fails with IllegalAccessException if that constructor is not accessible from here.
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e2: IllegalAccessException) {
        throwModuleInstantiationError(clazz, e2)
    } catch (e3: NoSuchMethodException) {
        throwModuleInstantiationError(clazz, e3)
    } catch (e4: InvocationTargetException) {
        throwModuleInstantiationError(clazz, e4)
    }

    if (module !is OkHttpGlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }
    return module
}

/**
 * When neither the type nor additionalAnnotations carries annotations there is nothing to combine,
 * so the same type object is returned without rebuilding.
 */
fun substituteTypeArguments(type: KotlinType, additionalAnnotations: ae.j_2): KotlinType {
    if (type.annotations.isEmpty() && additionalAnnotations.isEmpty()) {
        return type
    }
    return type.unwrap().R(c.t(type.r(), additionalAnnotations))
}

/**
 * Unwraps the type, and rebuilds each simple part whose constructor declares parameters and has a
 * declaration descriptor through c.s, using one h0 projection per constructor parameter. A
 * flexible type gets this for its lower and upper bound separately, and the two are recombined
 * with c.g. The result is finally passed to c.j together with the unwrapped original. Unwrapped
 * types that are neither flexible nor simple throw NoWhenBranchMatchedException.
 */
fun expandFlexibleType(type: KotlinType): UnwrappedType {
    var expandedType: UnwrappedType
    val unwrappedType = type.unwrap()
    when (unwrappedType) {
        is FlexibleType -> {
            val lowerBound = unwrappedType.lowerBound
            // A constructor with no parameters, or without a declaration descriptor, leaves the
            // bound unchanged.
            val expandedLowerBound = if (lowerBound.constructor.parameters.isEmpty() || lowerBound.constructor.declarationDescriptor == null) {
                lowerBound
            } else {
                c.s(lowerBound, lowerBound.constructor.parameters.map { h0(it) }, null, 2)
            }
            val expandedUpperBound = if (unwrappedType.upperBound.constructor.parameters.isEmpty() || unwrappedType.upperBound.constructor.declarationDescriptor == null) {
                unwrappedType.upperBound
            } else {
                c.s(unwrappedType.upperBound, unwrappedType.upperBound.constructor.parameters.map { h0(it) }, null, 2)
            }
            expandedType = c.g(expandedLowerBound, expandedUpperBound)
        }
        is SimpleType -> {
            expandedType = if (unwrappedType.constructor.parameters.isEmpty() || unwrappedType.constructor.declarationDescriptor == null) {
                unwrappedType
            } else {
                c.s(unwrappedType, unwrappedType.constructor.parameters.map { h0(it) }, null, 2)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return c.j(expandedType, unwrappedType)
}

/**
 * Parses one source from JSON with Gson. A null input, and any exception while parsing or casting,
 * including input that parses to null, ends in an error message. Name and URL must both be
 * non-empty per TextUtils.isEmpty, which still accepts whitespace-only values, unlike the isBlank
 * check in importBookSourceList. On success the source is inserted into bookSourceDao and the data
 * is set to an empty string.
 */
fun importBookSource(src: String?): ReturnData {
    val returnData = ReturnData()
    if (src == null) {
        return returnData.setErrorMsg("数据不能为空")
    }

    val gson = GsonUtils.getGson()
    val bookSource = runCatching {
        val type = object : n7.a_2<BookSource>() {}.type
        gson.fromJson<Any>(src, type) as BookSource
    }.getOrNull()
    if (bookSource != null) {
        if (!TextUtils.isEmpty(bookSource.bookSourceName) && !TextUtils.isEmpty(bookSource.bookSourceUrl)) {
            appDb.bookSourceDao.insert(bookSource)
            returnData.setData("")
        } else {
            returnData.setErrorMsg("源名称和URL不能为空")
        }
    } else {
        returnData.setErrorMsg("转换源失败")
    }
    return returnData
}

/**
 * Parses a JSON array of sources and inserts only the entries whose name and URL are both
 * non-blank, skipping the rest without a message. The data is the list actually inserted, which is
 * empty when every entry is skipped. A null input gets its own message, while a parse failure, a
 * null element or an empty array all give the same conversion-failure message.
 */
fun importBookSourceList(src: String?): ReturnData {
    if (src == null) {
        return ReturnData().setErrorMsg("数据为空")
    }

    val successList = arrayListOf<BookSource>()


    val gson = GsonUtils.getGson()
    return runCatching {
        val type = n7.a_2.getParameterized(List::class.java, BookSource::class.java).type
        gson.fromJson<List<BookSource?>>(src, type).let {
            // A null element, which the message ties to a stray trailing comma, fails the whole
            // import here, so the !! in the loop below never sees null.
            if (it.contains(null)) throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
            it
        }
    }.getOrNull()?.let { bookSourceList ->
        if (bookSourceList.isEmpty()) return@let null
        for (bookSource in bookSourceList) {
            if (!bookSource!!.bookSourceName.isBlank() && !bookSource.bookSourceUrl.isBlank()) {
                appDb.bookSourceDao.insert(bookSource)
                successList.add(bookSource)
            }
        }
        ReturnData().setData(successList)
    } ?: ReturnData().setErrorMsg("转换源失败")
}

/**
 * Finds the end of a link destination beginning at start and returns the exclusive end index, or
 * -1 when no destination is valid. The angle form needs a closing '>' before any newline or second
 * '<'. The bare form stops at the first space, NUL, ISO control char or unmatched ')', and returns
 * sequence.length if it runs off the end; stopping at a space or control char before anything was
 * consumed gives -1. Example: "a(b)c) x" from 0 returns 5, the index of the unmatched ')'.
 */
fun findLinkDestinationEnd(start: Int, sequence: CharSequence): Int {
    var openParens = 0
    var i = start
    if (i >= sequence.length) {
        return -1
    }
    // In the angle form the returned end includes the '>', so "<ab> x" from 0 gives 4.
    if (sequence[i] == '<') {
        i += 1
        while (i < sequence.length) {
            when (sequence[i]) {
                '\n', '<' -> return -1
                '>' -> return i + 1
                '\\' -> if (EscapeUtils.isEscapable(i + 1, sequence)) {
                    i++
                }
            }
            i += 1
        }
        return -1
    }
    while (i < sequence.length) {
        when (sequence[i]) {
            '(' -> {
                // More than 32 open parens rejects the destination outright instead of ending it.
                openParens++
                if (openParens > 32) {
                    return -1
                }
            }
            ')' -> {
                if (openParens == 0) {
                    return i
                }
                openParens--
            }
            '\u0000', ' ' -> return if (start != i) i else -1
            '\\' -> if (EscapeUtils.isEscapable(i + 1, sequence)) {
                i++
            }
            else -> if (Character.isISOControl(sequence[i])) {
                return if (start != i) i else -1
            }
        }
        i++
    }
    return sequence.length
}

/**
 * Returns the index of the first unescaped ']', or -1 if an unescaped '[' comes first, or
 * str.length if neither appears. So "ab]c" from 0 gives 2 and "a[b]" gives -1.
 */
fun findBracketEnd(start: Int, str: CharSequence): Int {
    var i = start
    while (i < str.length) {
        when (str[i]) {
            '[' -> return -1
            ']' -> return i
            '\\' -> if (EscapeUtils.isEscapable(i + 1, str)) {
                i++
            }
        }
        i += 1
    }
    return str.length
}

/**
 * Returns the index of the first unescaped _char, or sequence.length when it is absent. When
 * searching for ')', an unescaped '(' seen first gives -1, so "a(b)" searched from 0 yields -1
 * rather than 3. An escape pair is skipped as a whole, so an escaped target is never matched.
 */
fun indexOfUnescaped(sequence: CharSequence, start: Int, @Suppress("LocalVariableName") _char: Char): Int {
    var i = start
    while (i < sequence.length) {
        if (sequence[i] == '\\' && EscapeUtils.isEscapable(i + 1, sequence)) {
            i++
        } else {
            if (sequence[i] == _char) {
                return i
            }
            if (_char == ')' && sequence[i] == '(') {
                return -1
            }
        }
        i++
    }
    return sequence.length
}

/**
 * Null or empty input comes back unchanged, and a uri without '#' gives "". Otherwise everything
 * after the first '#' is returned, so "a#b#c" gives "b#c".
 */
fun getFragment(uri: String?): String? {
    if (uri.isNullOrEmpty()) {
        return uri
    }
    val index = uri!!.indexOf('#')
    if (index < 0) {
        return ""
    }
    return uri.substring(index + 1)
}

/**
 * Counterpart of getFragment that cuts at the first '#', so "a#b#c" gives "a". Null, empty input
 * and input without '#' come back unchanged.
 */
fun stripFragment(uri: String?): String? {
    if (uri.isNullOrEmpty()) {
        return uri
    }
    val index = uri!!.indexOf('#')
    if (index < 0) {
        return uri
    }
    return uri.substring(0, index)
}

/**
 * Cuts at the last occurrence, so "a/b/c" with '/' gives "a/b". Null, empty input or a string
 * without _char comes back as the same instance.
 */
public fun String?.substringBeforeLast(@Suppress("LocalVariableName") _char: Char): String? {
    if (isNullOrEmpty()) {
        return this
    }
    val index = this!!.lastIndexOf(_char)
    if (index < 0) {
        return this
    }
    return substring(0, index)
}

/**
 * The Nothing return type lets each catch in loadGlideModule use this call as its value, so the
 * try expression still types as the constructed instance.
 */
fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

// Upper-cases ASCII letters; returns the same instance when there is nothing to change
fun String.toggleAsciiCase(): String {

    val uppercaseLength = this.length

    // The scan stops at the first lowercase ASCII letter, and only then is a single copy made.
    // Only chars from that offset on are revisited, since the earlier ones are already known not
    // to be lowercase.
    for (offset in 0 until uppercaseLength) {
        if (this[offset] in 'a'..'z') {
            val newUppercase = this.toCharArray()

            for (i in offset until uppercaseLength) {
                val byte = newUppercase[i]
                if (byte in 'a'..'z') {
                    // XOR with 0x20 clears the case bit, turning 'a' (0x61) into 'A' (0x41); other
                    // chars, including non-ASCII letters, are left as they are.
                    newUppercase[i] = (byte.code xor 0x20).toChar()
                }
            }

            return newUppercase.concatToString()
        }
    }

    return this
}


fun arraySerializer(
    kClass: qd.d,
    elementSerializer: ng.b_2
): u0_2 {
    return u0_2(kClass, elementSerializer)
}

fun listSerializer(elementSerializer: ng.b_2): rg.c {
    return rg.c(elementSerializer)
}

fun df.c.child(name: String): df.c = this.a(df.f_2.e(name))


/**
 * Builds the caller that reads or writes a property, chosen by the runtime class of the signature
 * from td.h2_2.b. For td.b1_2, the getter or setter name and descriptor in proto are resolved
 * through nameResolver and looked up on the container. Whenever ei.b_2.k(propertyImpl) holds, the
 * variant built with getConstantValue is used. The early match at the top and the td.c1_2 branch
 * return directly, skipping the bh.g.k wrap that the other branches get at the end.
 */
fun getPropertyAccessor(propertyImpl: td.a0_2, isGetter: Boolean): ud.g {
    // When td.o1_2.a matches, the fixed ud.a0_2.a is returned before any signature lookup.
    if (td.o1_2.a.matches(propertyImpl.r().v)) {
        return ud.a0_2.a
    }
    val signature = td.h2_2.b(propertyImpl.r().h())
    val caller: ud.g
    if (signature is td.b1_2) {
        val nameResolver = signature.e
        val proto = signature.d
        var method: Method? = null
        val accessorSignature = if (isGetter) {
            if (proto.hasGetter()) proto.getter else null
        } else {
            if (proto.hasSetter()) proto.setter else null
        }
        if (accessorSignature != null) {
            method = propertyImpl.r().r.t(
                nameResolver.getString(accessorSignature.name),
                nameResolver.getString(accessorSignature.desc)
            )
        }
        // Without a method, the code falls back either to unboxMethod or to the backing field
        // through createFieldAccessor. With a method, non-static methods, static methods on
        // declarations annotated with td.n2_2.a, and other static methods each get a different ud
        // caller with different flag arguments.
        caller = if (method == null) {
            // The unboxMethod path applies only when ff.i_2.d holds for the descriptor and its
            // visibility is zd.p.d.
            if (ff.i_2.d(propertyImpl.r().h()) && propertyImpl.r().h().visibility == zd.p.d) {
                val inlineClass = bh.g.E(propertyImpl.r().h().h_3())
                    ?: throw KotlinReflectionInternalError(
                        "Underlying property of inline class " + propertyImpl.r() + " should have a field"
                    )
                val unboxMethod = bh.g.r(inlineClass, propertyImpl.r().h())
                if (ei.b_2.k(propertyImpl)) {
                    ud.x_2(unboxMethod, propertyImpl.getConstantValue())
                } else {
                    ud.y_2(unboxMethod, eg.f_2.q(unboxMethod.declaringClass))
                }
            } else {
                // Field x is read as a Lazy and forced here; a null field means there is neither
                // accessor nor field, which throws KotlinReflectionInternalError.
                val field = (propertyImpl.r().x as Lazy<*>).value as Field?
                    ?: throw KotlinReflectionInternalError("No accessors or field is found for property " + propertyImpl.r())
                createFieldAccessor(propertyImpl, isGetter, field)
            }
        } else if (!Modifier.isStatic(method.modifiers)) {
            if (ei.b_2.k(propertyImpl)) ud.r(method, propertyImpl.getConstantValue()) else ud.v(method)
        } else if (propertyImpl.r().h().annotations.z(td.n2_2.a)) {
            if (ei.b_2.k(propertyImpl)) ud.s_2(method, false, 4) else ud.v(method, true, 4, 1)
        } else {
            if (ei.b_2.k(propertyImpl)) ud.t(method, false, propertyImpl.getConstantValue()) else ud.v(method, false, 6, 2)
        }
    } else if (signature is td.z0_2) {
        caller = createFieldAccessor(propertyImpl, isGetter, signature.b)
    } else if (signature is td.a1_2) {
        val method = if (isGetter) {
            signature.b
        } else {
            // A null signature.c leaves nothing to build a setter from, so a setter request throws
            // here.
            signature.c
                ?: throw KotlinReflectionInternalError("No source found for setter of Java method property: " + signature.b)
        }
        caller = if (ei.b_2.k(propertyImpl)) ud.r(method, propertyImpl.getConstantValue()) else ud.v(method)
    } else if (signature is td.c1_2) {
        val accessor: td.y0 = if (isGetter) {
            signature.b
        } else {
            signature.c ?: throw KotlinReflectionInternalError("No setter found for property " + propertyImpl.r())
        }
        val container = propertyImpl.r().r
        val jvmSignature = accessor.b
        // Looks up the method on the container by JVM name and descriptor. A missing method throws
        // instead of falling back to the field.
        val method = container.t(jvmSignature.b, jvmSignature.c)
            ?: throw KotlinReflectionInternalError("No accessor found for property " + propertyImpl.r())
        Modifier.isStatic(method.modifiers)
        if (ei.b_2.k(propertyImpl)) {
            return ud.r(method, propertyImpl.getConstantValue())
        }
        return ud.v(method)
    } else {
        throw NoWhenBranchMatchedException()
    }
    return bh.g.k(caller, propertyImpl.l(), false)
}

fun createTypeProjection(type: KotlinType): h0 {
    return h0(type)
}

/**
 * The threshold is 72 passed through ConvertUtils.dpToPx and truncated to a whole number before
 * becoming a Float.
 */
fun View.bindTouchListener(layout: LinearLayout, callback: jd.a_2) {
    val threshold = ConvertUtils.dpToPx(72).toInt().toFloat()
    setOnTouchListener(GestureListener(g0(), layout, threshold, callback))
}

/**
 * Zero passes; only negative values throw, with errorMessage as the message.
 */
fun requireNonNegative(value: Long, errorMessage: String) {
    if (value < 0L) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Removes empty and "." segments, and cancels each ".." against a preceding segment that is not
 * itself "..". A leading "/" is kept if path had one, and the loop stops before the last segment,
 * which is always kept. Example "/a/./b/../c": the segments ["", "a", ".", "b", "..", "c"] lose
 * "", then ".", then "b" together with "..", leaving ["a", "c"] and giving "/a/c". A leading "..",
 * as in "../x", has nothing to cancel and stays.
 */
fun normalizePath(path: String): String {
    // trailing empty segments are dropped, as String.split does in Java
    val portions = mutableListOf<String?>().apply { addAll(path.split("/").dropLastWhile { it.isEmpty() }) }
    var portion = 0
    while (portion < portions.size - 1) {
        val item = portions[portion]
        if (item.isNullOrEmpty() || item == ".") {
            portions.removeAt(portion)
            // Stepping back one after a removal makes the next iteration look at the item that
            // slid into this index.
            portion--
        } else if (item == ".." && portion > 0 && portions[portion - 1] != "..") {
            portions.removeAt(portion - 1)
            portions.removeAt(portion - 1)
            // Stepping back two offsets the two removals, so after the increment the loop
            // continues with the item that followed the removed pair. At portion 1 this briefly
            // reaches -1 before the increment brings it to 0.
            portion -= 2
        }
        portion++
    }
    return StringBuilder().apply {
        if (path.startsWith("/")) append("/")
        portions.forEachIndexed { index, item ->
            append(item)
            if (index < portions.size - 1) append("/")
        }
    }.toString()
}

/**
 * Returns the non-empty side directly, and second when both are empty, so ae.k wraps only when
 * both carry annotations.
 */
fun mergeAnnotations(first: ae.j_2, second: ae.j_2): ae.j_2 {
    return when {
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> ae.k(arrayOf(first, second))
    }
}

/**
 * Creates an accessor for the given field.
 *
 * @param property A Kotlin property for which the field has to be accessed.
 * @param isGetter Whether the accessor must be used for getting the value of the field (`true`) or for setting (`false`).
 * @param field The actual named field of a JVM class.
 */
fun createFieldAccessor(property: td.a0_2, isGetter: Boolean, field: Field): ud.w_2 {
    val descriptor = property.r().h()
    val container = descriptor.h_3()
    // usesInstanceField is true when ff.e_2.k accepts the container and one of two conditions
    // holds. Either the container's owner is neither an interface nor an annotation class
    // according to ff.e_2.l, or the descriptor is an sf.t for which cf.i_2.d(descriptor.M) holds.
    val usesInstanceField = ff.e_2.k(container) && container.h_3().let { owner ->
        !ff.e_2.l(owner, zd.g.INTERFACE) && !ff.e_2.l(owner, zd.g.ANNOTATION_CLASS) ||
            descriptor is sf.t && cf.i_2.d(descriptor.M)
    }
    // Only a static field outside that case takes this branch, which then splits on the td.n2_2.a
    // annotation and on ei.b_2.k.
    if (!usesInstanceField && Modifier.isStatic(field.modifiers)) {
        return if (property.r().h().annotations.z(td.n2_2.a)) {
            if (isGetter) {
                if (ei.b_2.k(property)) {
                    ud.k(field, false)
                } else {
                    ud.l(field, true, 1)
                }
            } else {
                if (ei.b_2.k(property)) {
                    ud.o(property.isNotInlineClassType(), false, field)
                } else {
                    ud.p(field, property.isNotInlineClassType(), true, 1)
                }
            }
        } else {
            if (isGetter) {
                ud.l(field, false, 2)
            } else {
                ud.p(field, property.isNotInlineClassType(), false, 2)
            }
        }
    }
    // Every other field reaches here, and ei.b_2.k selects the variants built with
    // getConstantValue.
    return if (isGetter) {
        if (ei.b_2.k(property)) {
            ud.j_2(field, property.getConstantValue())
        } else {
            ud.l(field, true, 0)
        }
    } else {
        if (ei.b_2.k(property)) {
            ud.n_2(field, property.isNotInlineClassType(), property.getConstantValue())
        } else {
            ud.p(field, property.isNotInlineClassType(), true, 0)
        }
    }
}

fun td.a0_2.isNotInlineClassType(): Boolean = !z0_2.e(r().h().type)

/**
 * Recursively collects all type parameters that are referenced in a type constructor.
 */
fun KotlinType.collectTypeParameters(typeConstructor: SimpleType, set: LinkedHashSet<Any?>, inferredTypeParameters: Set<Any?>?) {
    // Walks the type depth-first into the insertion-ordered set. An s0 descriptor is added unless
    // its constructor is that of typeConstructor itself, in which case its upper bounds are walked
    // instead. For any other classifier each type argument is visited, skipping inferred
    // parameters, star projections, already collected descriptors and direct self-references, so
    // recursive bounds do not loop.
    when (val typeParameter = constructor.declarationDescriptor) {
        is s0 -> {
            if (constructor != typeConstructor.constructor) {
                set.add(typeParameter)
            } else {
                typeParameter.upperBounds.forEach {
                    it.collectTypeParameters(typeConstructor, set, inferredTypeParameters)
                }
            }
        }
        else -> {
            val classifier = constructor.declarationDescriptor as? zd.j_2
            val typeParameters = classifier?.k()

            arguments.forEachIndexed { index, typeProjection ->
                val typeParam = typeParameters?.getOrNull(index)
                // skip inferred type parameters
                if (typeParam != null && inferredTypeParameters != null && inferredTypeParameters.contains(typeParam)) {
                    return@forEachIndexed
                }
                // skip star projections and already visited types
                if (typeProjection.isStarProjection || set.contains(typeProjection.type.constructor.declarationDescriptor)) {
                    return@forEachIndexed
                }
                // skip recursive generic types
                if (typeProjection.type.constructor == typeConstructor.constructor) {
                    return@forEachIndexed
                }

                typeProjection.type.collectTypeParameters(typeConstructor, set, inferredTypeParameters)
            }
        }
    }
}

/**
 * Linear search in which the first match wins; null means no annotation's computed name equals
 * fqName.
 */
fun Array<Annotation>.findAnnotation(fqName: df.c): fe.e_2? {
    val annotation = find { fe.d.a(bh.g.s(bh.g.p(it))).a() == fqName }
        ?: return null
    return fe.e_2(annotation)
}

/**
 * Splits on \n or \r\n, trims each line and drops empty ones. A line that is exactly one img tag,
 * matched case-insensitively, is rewritten into a div holding an img with its attributes kept, and
 * every other line is wrapped in <p>. Example: "  hi \r\n\r\n<IMG src=\"a.png\">" gives
 * "<p>hi</p>" followed by the div wrapping <img class="picture-80" src="a.png"/>.
 */
fun String.convertLinesToHtml(): String = buildString {
    split(Regex("\\r?\\n"))
        .map { it.replace(Regex("^\\s+|\\s+$"), "") }
        .filter { it.isNotEmpty() }
        .forEach {
            if (it.matches(Regex("(?i)^<img\\s([^>]+)/?>$"))) {
                append(it.replace(Regex("(?i)^<img\\s([^>]+)/?>$"), "<div class=\"duokan-image-single\"><img class=\"picture-80\" $1/></div>"))
            } else {
                append("<p>").append(it).append("</p>")
            }
        }
}

fun Array<Annotation>.wrapAnnotations(): ArrayList<fe.e_2> {
    return map { fe.e_2(it) }.let { ArrayList(it) }
}

fun td.a0_2.getConstantValue(): Any? {
    val impl = r()
    return bh.g.g(impl.w, impl.h())
}

fun getBuiltIns(type: KotlinType): wd.h {
    return type.constructor.builtIns
}

/**
 * Depth-first search that returns true as soon as this type's constructor, or that of any argument
 * type reached recursively, equals declarationConstructor. Inferred type parameters and star
 * projections are not descended into, and false means nothing matched.
 */
fun KotlinType.containsConstructor(declarationConstructor: TypeConstructor, inferredTypeParameters: Set<Any?>?): Boolean {
    if (constructor == declarationConstructor) {
        return true
    }

    val classifier = constructor.declarationDescriptor as? zd.j_2
    val typeParameters = classifier?.k()

    arguments.forEachIndexed { index, typeProjection ->
        val typeParam = typeParameters?.getOrNull(index)
        // skip inferred type parameters
        if (typeParam != null && inferredTypeParameters != null && inferredTypeParameters.contains(typeParam)) {
            return@forEachIndexed
        }
        if (typeProjection.isStarProjection) {
            return@forEachIndexed
        }
        if (typeProjection.type.containsConstructor(declarationConstructor, inferredTypeParameters)) {
            return true
        }
    }

    return false
}

/**
 * Delegates to TimeUnit.convert, which truncates toward zero when moving to a coarser unit and
 * clamps to Long.MIN_VALUE or Long.MAX_VALUE on overflow; 90 seconds to MINUTES gives 1.
 */
public fun Long.convertDurationUnit(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())

/**
 * Same computation as convertDurationUnit.
 */
public fun Long.convertTimeUnit(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())

// Converts to milliseconds, saturating at 4611686018427387903
public fun Long.multiplySaturated(unit: DurationUnit): Long {
    // Gives milliseconds per unit, e.g. DAYS is 24 * 60 * 60 * 1000 = 86400000. Units finer than
    // milliseconds make error throw IllegalStateException.
    val millisMultiplier = when (unit) {
        DurationUnit.DAYS -> 86400000L
        DurationUnit.HOURS -> 3600000L
        DurationUnit.MINUTES -> 60000L
        DurationUnit.SECONDS -> 1000L
        DurationUnit.MILLISECONDS -> 1L
        else -> error("Wrong unit for millisMultiplier: $unit")
    }

    // The cap equals 2^62 - 1. A zero input, a multiplier of 1 and a value of 1 are settled before
    // any bit counting.
    return when {
        this == 0L -> 0
        millisMultiplier == 1L -> {
            if (this <= 4611686018427387903L) this else 4611686018427387903L
        }
        this == 1L -> {
            if (millisMultiplier <= 4611686018427387903L) millisMultiplier else 4611686018427387903L
        }
        else -> (128 - this.countLeadingZeroBits() - millisMultiplier.countLeadingZeroBits()).let {
            when {
                it < Long.SIZE_BITS - 1 -> this * millisMultiplier
                it > Long.SIZE_BITS - 1 -> 4611686018427387903L
                else -> (this * millisMultiplier).takeIf { product -> product <= 4611686018427387903L } ?: 4611686018427387903L
            }
        }
    }
}

/**
 * Reads the built-ins package fragment from [stream]; the stream is closed here.
 */
fun readBuiltInsPackageFragment(fqName: df.c, storageManager: tf.k, module: zd.a0_2, stream: InputStream): rf.d {
    val expectedVersion = ze.a_2.f
    // The binary version is read first, and the rest of the stream is parsed only if that version
    // is accepted.
    val (proto, actualVersion) = stream.use { input ->
        val version = VersionUtils.readBinaryVersion(input)

        // When the read b is 0, both b and c must equal the expected values; otherwise b must be
        // equal and c may not exceed the expected c. With expected b=1, c=4, the reads (1,3) and
        // (1,4) pass while (1,5) and (2,0) fail.
        val proto = if (
            if (version.b == 0) {
                expectedVersion.b == 0 && version.c == expectedVersion.c
            } else {
                version.b == expectedVersion.b && version.c <= expectedVersion.c
            }
        ) {
            val extensionRegistry = kotlin.reflect.jvm.internal.impl.protobuf.h()
            ze.b_2.a(extensionRegistry)
            i0_2.parseFrom(input, extensionRegistry)
        } else {
            null
        }
        proto to version
    }

    // A null proto means the version check failed, so the message reports both versions instead of
    // parsing.
    if (proto == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: " +
            "expected $expectedVersion, actual $actualVersion. " +
            "Please update Kotlin"
        )
    }

    return rf.d(
        fqName, storageManager, module, proto, actualVersion
    )
}

/**
 * Keeps projectionKind unless it equals what typeParameter.x() returns, in which case the
 * projection becomes INVARIANT. A null typeParameter always keeps projectionKind.
 */
fun createProjection(type: KotlinType, projectionKind: Variance, typeParameter: s0?): h0 {
    val varianceAllowed = typeParameter?.x() != projectionKind
    return h0(type, if (varianceAllowed) projectionKind else Variance.INVARIANT)
}

/**
 * Parses the whole array and hands it to SourceHelper.handleBookSources without filtering or
 * inserting here. A null input, a parse error, a null element and any exception from
 * handleBookSources all reach onFailure. Its return leaves importBookSources at once, with the
 * exception's localized message or a fallback text; otherwise the data is a fixed string.
 */
fun importBookSources(src: String?): ReturnData {

    runCatching {
        val gson = GsonUtils.getGson()

        val bookSources = runCatching {
            if (src == null) throw JsonSyntaxException("解析字符串为空")
            val type = n7.a_2.getParameterized(List::class.java, BookSource::class.java).type
            val bookSourceList = gson.fromJson<List<BookSource?>>(src, type)
            if (bookSourceList.contains(null)) throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
            // After the null check every element is non-null, so the cast only changes the
            // declared element type.
            @Suppress("UNCHECKED_CAST")
            bookSourceList as List<BookSource>
        }.getOrThrow()
        SourceHelper.handleBookSources(bookSources)
    }.onFailure {
        return ReturnData().setErrorMsg(it.localizedMessage ?: "数据格式错误")
    }

    return ReturnData().setData("已执行")

}

/**
 * Returns null unless af.j_2.a(proto, bf.n_2.d) returns a bf.h. Delegated properties take
 * precedence and map the field signature from cf.i_2.b through eg.f_2.i. Otherwise a synthetic
 * property with a synthetic method yields that method's name joined to its descriptor, and
 * anything else gives null.
 */
fun getPropertySignature(
    proto: k0_2,
    nameResolver: af.g,
    typeTable: b7.c,
    isDelegated: Boolean,
    isSynthetic: Boolean,
    isPropertyBackingField: Boolean
): we.s_2? {
    (af.j_2.a(proto, bf.n_2.d) as bf.h?)?.let {
        return when {
            isDelegated -> {
                cf.i_2.b(
                    proto, nameResolver, typeTable,
                    isPropertyBackingField
                )?.let { fieldSignature ->
                    eg.f_2.i(fieldSignature)
                }
            }
            isSynthetic && it.hasSyntheticMethod() -> {
                with(it.syntheticMethod) {
                    we.s_2(nameResolver.getString(name) + nameResolver.getString(desc))
                }
            }
            else -> null
        }
    }
    return null
}

/**
 * Flag bits select the mode: a clear 0x8 bit means isDelegated and a clear 0x10 bit means
 * isSynthetic, while isPropertyBackingField is always true. So flags 0 is treated as delegated,
 * while flags 0x18 reaches neither branch and returns null.
 */
fun getPropertySignature(
    proto: k0_2,
    nameResolver: af.g,
    typeTable: b7.c,
    flags: Int
) = getPropertySignature(
    proto,
    nameResolver,
    typeTable,
    (flags and 8) == 0,
    (flags and 0x10) == 0,
    true
)
