/*
 * Wraps one stored value and an integer type code so a single class can serve many callback and
 * helper roles. Which role applies depends on the constructor used. Each method casts value to the
 * type it needs, so calling a method meant for another role makes the cast fail. The descriptor
 * visitor methods send their output to a DescriptorRenderer held in value; visitFunction and the
 * accessor visitors reach renderFunctionSignature directly or through renderAccessor. Other
 * methods collect lookahead sets over an Atn, match brackets, react to window insets, adjust shape
 * corners, release a latch and manage locked slot lists. Only get() and onApplyWindowInsets branch
 * on type after construction.
 */
package app.util3

import adapters.TypeAdapter
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import atn.AbstractPredicateTransition
import atn.Atn
import atn.AtnConfig
import atn.AtnState
import atn.NotSetTransition
import atn.PredictionContext
import atn.RuleStopState
import atn.RuleTransition
import atn.SingletonPredictionContext
import atn.WildcardTransition
import builtins.BuiltIns
import builtins.StandardFqNames
import callbacks.CancelListener
import callbacks.FailureListener
import callbacks.SuccessListener
import clocks.ClockSource
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.measurement.internal.b2_2
import com.google.android.gms.measurement.internal.c4_2
import com.google.android.gms.measurement.internal.i1_2
import com.google.android.gms.measurement.internal.k3_2
import com.google.android.gms.measurement.internal.o0
import com.google.android.gms.measurement.internal.u1_2
import com.google.android.gms.measurement.internal.w1_2
import com.google.android.gms.measurement.internal.y3_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.shape.MaterialShapeDrawable
import components.Component
import defaults.DefaultValues
import descriptors.ClassKind
import descriptors.DeclarationDescriptorVisitor
import descriptors.Modality
import descriptors.SimpleFunctionDescriptor
import descriptors.TypeAliasDescriptor
import app.reader.model.AbstractPackageFragment
import descriptors.impl.AbstractTypeAliasDescriptor
import descriptors.impl.ClassDescriptor
import app.reader.model.ConstructorDescriptor
import descriptors.impl.FunctionDescriptorImpl
import descriptors.impl.ModuleDescriptor
import descriptors.impl.PackageViewDescriptorImpl
import descriptors.impl.PropertyAccessorDescriptor
import descriptors.impl.PropertyDescriptorImpl
import descriptors.impl.PropertyGetterDescriptor
import descriptors.impl.PropertySetterDescriptor
import app.reader.model.ReceiverParameterDescriptor
import descriptors.impl.TypeParameterDescriptor
import descriptors.impl.ValueParameterDescriptorImpl
import editor.TextRange
import fonts.FontApplier
import inject.Provider
import intervals.Interval
import intervals.IntervalSet
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.BitSet
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import locks.GuardedSlot
import metadata.ProtoType
import metadata.ProtoTypeTable
import names.FqNameUnsafe
import names.SpecialNames
import ranges.Ranges
import registry.Entry
import registry.EntryOption
import renderer.DescriptorRenderer
import renderer.DescriptorRendererModifier
import renderer.ParameterTransform
import renderer.RenderMode
import renderer.RendererOptions
import renderer.RendererTransform
import rendering.RenderUtils
import resolve.DescriptorUtils
import serialization.DeserializedTypeAlias
import shape.Corner
import shape.CornerTransform
import shape.OffsetCorner
import shape.RelativeCorner
import text.TextContent
import work.TaskQueue

/**
 * Implements every listener and visitor interface at once; each override reads value under one
 * assumed type, so an instance only answers the calls that match the value its constructor stored.
 */
class MultiTypeHolder : SuccessListener, FailureListener, CancelListener, c4_2, o0,
    com.google.android.material.button.b_2, FontApplier, OnApplyWindowInsetsListener, CornerTransform,
    DeclarationDescriptorVisitor<Unit, StringBuilder>, Provider {
    /**
     * Set once by each constructor; get() checks for 25, onApplyWindowInsets checks for 15, and
     * the Byte constructor uses it to choose what value starts as.
     */
    val type: Int
    /**
     * The payload behind every role; it stays null only when the Char-marker constructor is used,
     * and most methods then fail on their first cast.
     */
    var value: Any? = null

    /**
     * The marker argument is ignored and only overload resolution uses it, so value stays null and
     * only the type code is kept.
     */
    constructor(type: Int, marker: Char) {
        this.type = type
    }

    /**
     * The option argument is ignored; the entry is stored under type code 3.
     */
    constructor(source: Entry, option: EntryOption) {
        this.type = 3
        this.value = source
    }

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    // Marks every type from firstNullable onwards as nullable.
    constructor(typeTable: ProtoTypeTable) {
        // For each type from firstNullable onwards, the builder sets presence bit 2 next to
        // nullable = true, then buildPartial plus the isInitialized check gives the same failure a
        // full build would. For example, with firstNullable 2 and four types, indices 2 and 3 are
        // rebuilt and 0 and 1 are kept as they were. Without firstNullable the original list is
        // stored unchanged.
        this.type = 2
        var typeList: List<ProtoType> = typeTable.typeList
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            typeList = typeTable.typeList.mapIndexed { i, protoType ->
                if (i >= firstNullable) {
                    val builder = protoType.toBuilder()
                    builder.bitField0 = builder.bitField0 or 2
                    builder.nullable = true
                    val built = builder.buildPartial()
                    if (!built.isInitialized) {
                        throw UninitializedMessageException(built)
                    }
                    built
                } else {
                    protoType
                }
            }
        }
        this.value = typeList
    }

    /**
     * getApplicationInfo throws PackageManager.NameNotFoundException if the package cannot be
     * found, so construction fails before any field besides type is set.
     */
    constructor(context: Context) {
        this.type = 17
        val metaData = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        // Bundle.EMPTY stands in when the app has no meta-data, so isSessionsEnabled never sees a
        // null bundle.
        this.value = metaData ?: Bundle.EMPTY
    }

    constructor(type: Int, marker: Byte) {
        this.type = type
        // Type 4 gives a latch that opens after one count, which the success, failure and cancel
        // callbacks release; type 26 takes a shared default; every other code gets a fresh
        // HashSet, which snapshot expects.
        this.value = when (type) {
            4 -> CountDownLatch(1)
            26 -> DefaultValues.EMPTY
            else -> HashSet<Any?>()
        }
    }

    constructor(pairs: CharArray) {
        this.type = 22
        // The low bit checks parity, because findMatchingBracket pairs each index with index xor 1
        // and an odd length would leave the last char without a partner.
        if ((pairs.size and 1) != 0) {
            throw IllegalArgumentException("pairs must have even length")
        }
        this.value = pairs
    }

    constructor(field: Field) {
        this.type = 16
        this.value = field
        // Access checks are turned off once here so later reflective reads through this Field need
        // not repeat it.
        field.isAccessible = true
    }

    constructor(maxSize: Int) {
        this.type = 5
        // The deque is sized to maxSize up front and then filled with exactly maxSize new objects;
        // a maxSize of 0 leaves it empty.
        this.value = ArrayDeque<Any?>(maxSize)
        for (i in 0 until maxSize) {
            (value as ArrayDeque<Any?>).offer(com.bumptech.glide.k())
        }
    }

    companion object {

        /**
         * Volatile, so an instance written by one thread is seen by reads on other threads without
         * extra locking.
         */
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmStatic
        fun ofString(str: String?): MultiTypeHolder {
            // Only a one-character string goes to w1_2.b, which receives that char. Null, empty or
            // longer input falls back to u1_2.UNINITIALIZED, so "x" maps through w1_2.b('x') while
            // "xy" maps to UNINITIALIZED.
            val state = if (!TextUtils.isEmpty(str) && str!!.length <= 1) w1_2.b(str[0]) else u1_2.UNINITIALIZED
            return MultiTypeHolder(state, 6)
        }
    }

    /**
     * Renders the parameter through the shared renderer with both boolean flags set to true.
     */
    override fun visitValueParameter(descriptor: ValueParameterDescriptorImpl, data: StringBuilder) {
        (value as DescriptorRenderer).renderValueParameter(descriptor, true, data, true)
    }

    /**
     * Shares its path with visitPropertyGetter, passing "setter" as the label that the pretty
     * render mode prints.
     */
    override fun visitPropertySetter(descriptor: PropertySetterDescriptor, data: StringBuilder) {
        renderAccessor(descriptor, data, "setter")
    }

    /**
     * Uses the wall-clock time to test whether a new session is due. When X0 says so, it sets the
     * y flag, then starts a session right away only if the process is currently foreground.
     */
    fun checkForegroundSession() {
        val service = value as k3_2
        service.R0()
        val s = service.P0()
        if (s.X0(System.currentTimeMillis())) {
            service.P0().y.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a background process leaves the
            // y flag set, so a later maybeStartSession call starts the session instead.
            if (info.importance == 100) {
                service.W().z.c("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Sets the pending flag when X0 reports that time is due, always records time in C, then
     * starts a session if the flag is set. The flag may have been set by this call or by an
     * earlier checkForegroundSession.
     */
    fun maybeStartSession(time: Long) {
        val service = value as k3_2
        service.R0()
        service.Y0()
        if (service.P0().X0(time)) {
            service.P0().y.a(true)
            (service.a as i1_2).l().a1()
        }
        // Recorded before the flag check, so C is refreshed even when no session starts.
        service.P0().C.b(time)
        if (service.P0().y.b()) {
            startSession(time)
        }
    }

    /**
     * Does nothing unless g() on the a field reports true, so recorded times and the flag stay as
     * they were when it is false.
     */
    fun startSession(time: Long) {
        val service = value as k3_2
        service.R0()
        val a2 = service.a as i1_2
        if (a2.g()) {
            service.P0().C.b(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service.W().z.b(elapsedRealtime, "Session started, time")
            // Integer division drops the milliseconds: a time of 12_345 gives 12, and that seconds
            // value is used for "_sid" and stored in D.
            val seconds = time / 1000L
            service.S0().Y0(time, seconds, "auto", "_sid")
            service.P0().D.b(seconds)
            // Clears the flag that maybeStartSession checks, so later calls do not restart the
            // session until X0 reports due again.
            service.P0().y.a(false)
            val bundle = Bundle()
            bundle.putLong("_sid", seconds)
            service.S0().Z0(time, "auto", "_s", bundle)
            // The "_ssr" event with "_ffr" is only sent when q() gives a non-empty string.
            val s = service.P0().I.q()
            if (!TextUtils.isEmpty(s)) {
                val bundle1 = Bundle()
                bundle1.putString("_ffr", s)
                service.S0().Z0(time, "auto", "_ssr", bundle1)
            }
        }
    }

    /**
     * Writes in declaration order: annotations, visibility, modifiers, the keyword, name, declared
     * and captured type parameters, then " = " and the rendered underlying type.
     */
    override fun visitTypeAlias(descriptor: AbstractTypeAliasDescriptor, data: StringBuilder) {
        val renderer = value as DescriptorRenderer
        renderer.renderAnnotations(data, descriptor, null)
        val visibility = descriptor.visibilityImpl
        renderer.renderVisibility(visibility, data)
        renderer.renderMemberModifiers(descriptor, data)
        data.append(renderer.renderKeyword("typealias"))
        data.append(" ")
        renderer.renderName(descriptor, data, true)
        renderer.renderTypeParameters(descriptor.declaredTypeParameters(), data, false)
        renderer.renderCapturedTypeParameters(descriptor, data)
        // The cast to DeserializedTypeAlias is where the underlying type is read from.
        data.append(" = ").append(renderer.renderType((descriptor as DeserializedTypeAlias).underlyingType()))
    }

    /**
     * A non-empty origin throws. Otherwise the params are passed to k1 as "_err" from "auto" with
     * the current time, and the name argument is not used.
     */
    override fun b(origin: String?, name: String?, params: Bundle?) {
        val service = value as b2_2
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        service.k1("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Builds the constructor text from annotations, visibility, modifiers, keyword, name,
     * parameters, delegation and where-clause, and each step is gated by a renderer option.
     */
    override fun visitConstructor(constructorDescriptor: ConstructorDescriptor, data: StringBuilder) {
        val isPrimary = constructorDescriptor.isPrimary
        val renderer = value as DescriptorRenderer
        renderer.renderAnnotations(data, constructorDescriptor, null)
        val options = renderer.options
        val properties = RendererOptions.PROPERTIES
        val visibilityRendered: Boolean
        // Visibility is printed when the option forces it or when the constructed class is not
        // sealed; for a sealed class without that option it is left out.
        if (options.alwaysRenderVisibility.getValue(options, properties[13]) as Boolean ||
            constructorDescriptor.constructedClass().modality() != Modality.SEALED
        ) {
            visibilityRendered = renderer.renderVisibility(constructorDescriptor.visibility, data)
        } else {
            visibilityRendered = false
        }
        renderer.renderAdditionalModifiers(constructorDescriptor, data)
        // The keyword is needed for secondary constructors and whenever a visibility modifier was
        // printed before it; otherwise the renderConstructorKeyword option decides.
        val renderKeyword = options.renderConstructorKeyword.getValue(options, properties[40]) as Boolean ||
            !isPrimary || visibilityRendered
        if (renderKeyword) {
            data.append(renderer.renderKeyword("constructor"))
        }
        val containingDeclaration = constructorDescriptor.containingDeclaration()
        if (options.renderConstructorName.getValue(options, properties[25]) as Boolean) {
            if (renderKeyword) {
                data.append(" ")
            }
            renderer.renderName(containingDeclaration, data, true)
            renderer.renderTypeParameters(constructorDescriptor.typeParameters, data, false)
        }
        renderer.renderValueParameters(
            constructorDescriptor.valueParameters(),
            constructorDescriptor.hasSynthesizedParameterNames(),
            data
        )
        // Only secondary constructors get a delegation clause, listing the primary constructor's
        // parameters that have no default and are not vararg. For primary (a: Int, b: Int = 1), it
        // prints " : this(a)".
        if (options.renderConstructorDelegation.getValue(options, properties[15]) as Boolean && !isPrimary) {
            val primaryConstructor = containingDeclaration.unsubstitutedPrimaryConstructor()
            if (primaryConstructor != null) {
                val parameters = (primaryConstructor as FunctionDescriptorImpl).valueParameters()
                val withoutDefaults = ArrayList<Any?>()
                for (parameter in parameters) {
                    val parameterImpl = parameter as ValueParameterDescriptorImpl
                    // varargElementType being null means the parameter is not a vararg; defaulted
                    // and vararg parameters may be omitted in a call, so they are skipped.
                    if (!parameterImpl.declaresDefaultValue() && parameterImpl.varargElementType == null) {
                        withoutDefaults.add(parameter)
                    }
                }
                // If every primary parameter has a default or is a vararg, nothing is printed,
                // since no arguments would appear.
                if (!withoutDefaults.isEmpty()) {
                    data.append(" : ")
                    data.append(renderer.renderKeyword("this"))
                    data.append(withoutDefaults.joinToString(", ", "(", ")", transform = ParameterTransform.INSTANCE))
                }
            }
        }
        // The where-clause follows only when the name and type parameters were printed, so its
        // constraints never appear without the parameters they refer to.
        if (options.renderConstructorName.getValue(options, RendererOptions.PROPERTIES[25]) as Boolean) {
            renderer.renderWhereClause(data, constructorDescriptor.typeParameters)
        }
    }

    /**
     * Cancel, failure and success each count the type-4 latch down once, so any first outcome
     * releases threads waiting on it; later calls leave it at zero.
     */
    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /**
     * Relative corners pass through unchanged; every other corner is wrapped in an OffsetCorner
     * shifted by the negated value of k() on the drawable.
     */
    override fun apply(corner: Corner): Corner {
        if (corner is RelativeCorner) {
            return corner
        }
        val drawable = value as MaterialShapeDrawable
        val offset = -drawable.k()
        return OffsetCorner(offset, corner)
    }

    /**
     * l(false) runs only when t accepts the new typeface.
     */
    override fun apply(typeface: Typeface) {
        val textHelper = value as com.google.android.material.internal.e_2
        if (textHelper.t(typeface)) {
            textHelper.l(false)
        }
    }

    /**
     * Prints "package" then the escaped qualified name; for the root package the name renders
     * empty and only the keyword is written.
     */
    override fun visitPackageView(descriptor: PackageViewDescriptorImpl, data: StringBuilder) {
        val renderer = value as DescriptorRenderer
        val fqName = descriptor.fqName
        data.append(renderer.renderKeyword("package"))
        val unsafe = fqName.unsafe
        val s = renderer.escape(RenderUtils.renderFqName(FqNameUnsafe.pathSegments(unsafe)))
        if (s.length > 0) {
            data.append(" ")
            data.append(s)
        }
        // In debug mode the owning module is appended, so packages with the same name in different
        // modules can be told apart.
        if (renderer.options.debugMode()) {
            val builder2 = data.append(" in context of ")
            renderer.renderName(descriptor.module, builder2, false)
        }
    }

    /**
     * For type 25 a new Component is built on each call from the Context held by the inner holder,
     * with a fresh ClockSource(4) and TaskQueue; every other type returns value as it is.
     */
    override fun get(): Any? {
        when (type) {
            25 -> {
                val context = (value as MultiTypeHolder).value as Context
                val clock = ClockSource(4)
                val queue = TaskQueue()
                return Component(25, context, clock, queue)
            }
            else -> return value
        }
    }

    /**
     * Passes all five arguments unchanged to K on the held y3_2.
     */
    override fun h(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (value as y3_2).K(url, status, error, body, headers)
    }

    // Adds to lookSet every token that can follow state in context, walking epsilon and rule transitions.
    fun collectLookahead(
        state: AtnState?,
        context: PredictionContext?,
        lookSet: IntervalSet,
        seen: HashSet<AtnConfig>,
        calledRules: BitSet
    ) {
        // maxTokenType sets the upper end of the ranges added for wildcard and negated-set
        // transitions.
        val atn = value as Atn
        val maxTokenType = atn.maxTokenType
        var i = 0
        // seen holds each (state, context) pair once, so cycles of epsilon transitions stop
        // instead of recursing forever; a pair already present ends this call at once.
        if (seen.add(AtnConfig(state, 0, context))) {
            // A null state together with a null context adds -2, and with an empty context adds
            // -1.
            if (state == null) {
                if (context == null) {
                    lookSet.add(-2)
                    return
                }
                if (context.isEmpty()) {
                    lookSet.add(-1)
                    return
                }
            }
            // At the end of a rule, a null context adds -2 and an empty context adds -1; any other
            // context is followed back into each caller through its return states.
            if (state is RuleStopState) {
                if (context == null) {
                    lookSet.add(-2)
                    return
                }
                if (context.isEmpty()) {
                    lookSet.add(-1)
                    return
                }
                // The bit for the rule being left is cleared while following return states, so a
                // caller may enter that rule again after it returns. It is set back afterwards,
                // and the catch block also restores it when a throw occurs.
                if (context !== PredictionContext.EMPTY) {
                    val wasCalled = calledRules.get(state.ruleIndex)
                    try {
                        calledRules.clear(state.ruleIndex)
                        while (i < context.size()) {
                            collectLookahead(
                                atn.states[context.returnState(i)] as AtnState,
                                context.parent(i),
                                lookSet,
                                seen,
                                calledRules
                            )
                            i++
                        }
                    } catch (e: Throwable) {
                        // Restoring before rethrowing keeps calledRules as the caller expects even
                        // when the recursion fails.
                        if (wasCalled) {
                            calledRules.set(state.ruleIndex)
                        }
                        throw e
                    }
                    if (wasCalled) {
                        calledRules.set(state.ruleIndex)
                        return
                    }
                    return
                }
            }
            // Each transition adds its tokens to lookSet or leads to a further recursive visit.
            val size = state!!.transitions.size
            for (index in 0 until size) {
                val transition = state.transition(index)
                // Matches the exact class, so subclasses of RuleTransition go through the later
                // branches.
                if (transition.javaClass == RuleTransition::class.java) {
                    val ruleTransition = transition as RuleTransition
                    // A rule whose bit is already set is on the current call path; entering it
                    // again would loop on left recursion, so the transition is skipped.
                    if (!calledRules.get(ruleTransition.target.ruleIndex)) {
                        // Pushes the follow state onto the context, so reaching the called rule's
                        // stop state resumes after the call.
                        val newContext = SingletonPredictionContext.create(context, ruleTransition.followState.stateNumber)
                        try {
                            // The bit is set only for the nested walk and is cleared in finally,
                            // even when the recursion throws.
                            calledRules.set(ruleTransition.target.ruleIndex)
                            collectLookahead(transition.target, newContext, lookSet, seen, calledRules)
                        } finally {
                            calledRules.clear(ruleTransition.target.ruleIndex)
                        }
                    }
                } else if (transition is AbstractPredicateTransition) {
                    // Predicates are walked as if they pass, so tokens behind a predicate are
                    // always included.
                    collectLookahead(transition.target, context, lookSet, seen, calledRules)
                } else if (transition.isEpsilon()) {
                    // Epsilon transitions keep the current context because they consume no token.
                    collectLookahead(transition.target, context, lookSet, seen, calledRules)
                } else if (transition.javaClass == WildcardTransition::class.java) {
                    // A wildcard matches every token from 1 to maxTokenType.
                    val wildcardSet = IntervalSet()
                    wildcardSet.addRange(1, maxTokenType)
                    lookSet.addAll(wildcardSet)
                } else {
                    // Transitions without a label add nothing.
                    val label = transition.label()
                    if (label != null) {
                        var labelSet: IntervalSet? = label
                        if (transition is NotSetTransition) {
                            // Complement of the label within the token vocabulary.
                            val vocabulary = IntervalSet()
                            // The vocabulary is empty when maxTokenType is below 1.
                            vocabulary.addRange(1, maxTokenType)
                            if (vocabulary.isNil()) {
                                labelSet = null
                            } else if (label.isNil()) {
                                labelSet = IntervalSet(vocabulary)
                            } else if (vocabulary.isNil()) {
                                labelSet = IntervalSet()
                            } else {
                                // Subtracts each excluded interval from a copy of the vocabulary;
                                // both lists are walked in ascending order, like a merge. With
                                // maxTokenType 10 and label {3..4}, interval 1..10 splits into
                                // 1..2 and 5..10.
                                val result = IntervalSet(vocabulary)
                                val excluded = label.intervals
                                if (!label.isNil()) {
                                    // resultIndex walks the result intervals and excludedIndex
                                    // walks the removals; the loop stops when either list runs
                                    // out.
                                    var resultIndex = 0
                                    var excludedIndex = 0
                                    // The size is read again on each pass, because intervals are
                                    // removed and inserted inside the loop.
                                    while (resultIndex < result.intervals.size && excludedIndex < excluded.size) {
                                        val current = result.intervals[resultIndex] as Interval
                                        val removal = excluded[excludedIndex] as Interval
                                        val removalEnd = removal.end
                                        val currentStart = current.start
                                        // A removal ending before the current interval starts
                                        // cannot overlap any later result interval, so the loop
                                        // skips it and goes to the next removal.
                                        if (removalEnd >= currentStart) {
                                            val removalStart = removal.start
                                            val currentEnd = current.end
                                            // A removal starting after the current interval ends
                                            // may still overlap later intervals, so only
                                            // resultIndex moves forward.
                                            if (removalStart > currentEnd) {
                                                resultIndex++
                                                continue
                                            }
                                            // before keeps the part to the left of the removal and
                                            // after keeps the part to its right; either is null
                                            // when the removal covers that edge.
                                            val before: Interval?
                                            if (removalStart > currentStart) {
                                                before = Interval(currentStart, removalStart - 1)
                                            } else {
                                                before = null
                                            }
                                            val after: Interval?
                                            if (removalEnd < currentEnd) {
                                                after = Interval(removalEnd + 1, currentEnd)
                                            } else {
                                                after = null
                                            }
                                            // Null before means the removal covers the start of
                                            // the interval.
                                            if (before == null) {
                                                if (after == null) {
                                                    // A fully covered interval is removed; the same
                                                    // removal is then checked against the interval that
                                                    // moves into this index.
                                                    result.intervals.removeAt(resultIndex)
                                                    continue
                                                }
                                                // Only the right part is left, which means the
                                                // removal ended inside this interval, so the next
                                                // removal is checked against it.
                                                result.intervals[resultIndex] = after
                                            } else {
                                                if (after == null) {
                                                    // Only the left part is left; the removal goes past
                                                    // this interval, so it is kept and checked against
                                                    // the next interval.
                                                    result.intervals[resultIndex] = before
                                                    resultIndex++
                                                    continue
                                                }
                                                // A removal strictly inside splits the interval in
                                                // two; the right part is inserted after the left,
                                                // and the next removal is checked against that right
                                                // part.
                                                result.intervals[resultIndex] = before
                                                resultIndex++
                                                result.intervals.add(resultIndex, after)
                                            }
                                        }
                                        // Reached after a skip, a right-only trim or a split,
                                        // since this removal cannot affect the current or later
                                        // intervals any further.
                                        excludedIndex++
                                    }
                                }
                                labelSet = result
                            }
                        }
                        // labelSet is the plain label for normal set transitions and the computed
                        // complement for negated ones.
                        lookSet.addAll(labelSet)
                    }
                }
            }
        }
    }

    /**
     * Type parameters render as their name only, without bounds.
     */
    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, data: StringBuilder) {
        (value as DescriptorRenderer).renderName(descriptor, data, true)
    }

    /**
     * Plain functions go straight to renderFunctionSignature; accessors reach it only through
     * renderAccessor in debug mode.
     */
    override fun visitFunction(descriptor: SimpleFunctionDescriptor, data: StringBuilder) {
        renderFunctionSignature(descriptor, data)
    }

    /**
     * Takes the list lock first and the slot lock second, the same order setSlot uses, so the two
     * methods never hold these locks in opposite orders.
     */
    fun removeSlot(index: Int) {
        val holder = value as q4_2
        val slots = holder.c_2 as ArrayList<Any?>
        val lock = holder.b as ReentrantLock
        // An index out of range throws from the list lookup inside this try, and finally still
        // releases the list lock.
        lock.lock()
        try {
            // The slot's own lock is held while it is removed, so a thread working inside that
            // slot under its lock finishes before the removal.
            val slot = slots[index] as GuardedSlot
            slot.lock.lock()
            try {
                // Later slots shift down by one, so indices after the removed one change.
                slots.removeAt(index)
            } finally {
                slot.lock.unlock()
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Properties render through the renderer's shared property routine, the same one
     * renderAccessor uses in pretty mode.
     */
    override fun visitProperty(descriptor: PropertyDescriptorImpl, data: StringBuilder) {
        DescriptorRenderer.renderProperty(value as DescriptorRenderer, descriptor, data)
    }

    /**
     * Modules are written by name only, without a keyword or escaping.
     */
    override fun visitModule(descriptor: ModuleDescriptor, data: StringBuilder) {
        data.append(descriptor.name)
    }

    /**
     * Receiver parameters are rendered by the renderer with the boolean flag set to true.
     */
    override fun visitReceiverParameter(descriptor: ReceiverParameterDescriptor, data: StringBuilder) {
        (value as DescriptorRenderer).renderReceiverParameter(descriptor, data, true)
    }

    /**
     * Type 15 applies the insets to a ScrimInsetsFrameLayout and consumes them. Every other type
     * stores them on an AppBarLayout and returns them unconsumed, so child views still see them.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            // The Rect in field b is created once on first use and then reused and overwritten
            // with the four system window insets on every call.
            15 -> {
                val layout = value as ScrimInsetsFrameLayout
                if (layout.b == null) {
                    layout.b = Rect()
                }
                layout.b.set(
                    compat.getSystemWindowInsetLeft(), compat.getSystemWindowInsetTop(),
                    compat.getSystemWindowInsetRight(), compat.getSystemWindowInsetBottom()
                )
                layout.e(compat)
                // setWillNotDraw is true, so no drawing happens, when there are no system window
                // insets or when field a is null.
                layout.setWillNotDraw(!compat.hasSystemWindowInsets() || layout.a == null)
                layout.postInvalidateOnAnimation()
                // Consuming the insets stops them from reaching child views, since this layout has
                // already applied them.
                return compat.consumeSystemWindowInsets()
            }
            else -> {
                // Insets are kept only when the bar fits system windows; otherwise null is stored
                // so no top inset is applied.
                val layout = value as AppBarLayout
                val insets: WindowInsetsCompat?
                if (layout.getFitsSystemWindows()) {
                    insets = compat
                } else {
                    insets = null
                }
                // ObjectsCompat.equals also handles null, so a repeated or still-null value skips
                // the extra layout pass.
                if (!ObjectsCompat.equals(layout.i, insets)) {
                    layout.i = insets
                    layout.setWillNotDraw(!(layout.J != null && layout.getTopInset() > 0))
                    layout.requestLayout()
                }
                // Returned unconsumed so sibling and child views can still apply the same insets.
                return compat
            }
        }
    }

    /**
     * Shares the latch release with onSuccess and onCanceled, so a waiting thread wakes on any
     * outcome.
     */
    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * The result itself is dropped; only completion is signalled.
     */
    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Shares renderAccessor with the setter visitor, passing "getter" as the label.
     */
    override fun visitPropertyGetter(descriptor: PropertyGetterDescriptor, data: StringBuilder) {
        renderAccessor(descriptor, data, "getter")
    }

    /**
     * Same steps as visitPackageView but with the "package-fragment" keyword, and in debug mode it
     * names the containing declaration instead of the module.
     */
    override fun visitPackageFragment(descriptor: AbstractPackageFragment, data: StringBuilder) {
        val renderer = value as DescriptorRenderer
        val fqName = descriptor.fqName
        data.append(renderer.renderKeyword("package-fragment"))
        val unsafe = fqName.unsafe
        val s = renderer.escape(RenderUtils.renderFqName(FqNameUnsafe.pathSegments(unsafe)))
        if (s.length > 0) {
            data.append(" ")
            data.append(s)
        }
        if (renderer.options.debugMode()) {
            val builder2 = data.append(" in ")
            renderer.renderName(descriptor.containingDeclaration(), builder2, false)
        }
    }

    /**
     * Lookup is by exact Class key, so a subclass does not find its parent's adapter; a missing
     * key returns null.
     */
    fun getAdapter(cls: Class<*>): TypeAdapter? {
        return (value as Map<*, *>)[cls] as TypeAdapter?
    }

    /**
     * Indexes the type list stored by the ProtoTypeTable constructor, so nullable marks set there
     * show up here.
     */
    fun getTypeAt(i: Int): ProtoType {
        return (value as List<*>)[i] as ProtoType
    }

    /**
     * The returned set is a read-only view of the live set, not a copy; the lock covers only
     * wrapping it, so later changes show through and iteration is not guarded.
     */
    fun snapshot(): Set<Any?> {
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<Any?>)
        }
    }

    /**
     * Returns null when the key is absent, so callers can tell that the setting is not configured
     * apart from an explicit false.
     */
    fun isSessionsEnabled(): Boolean? {
        val metaData = value as Bundle
        // Bundle.getBoolean returns false when the stored value is not a boolean.
        if (metaData.containsKey("firebase_sessions_enabled")) {
            return metaData.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    /**
     * Grows the list as needed, then replaces the values of the slot at index while holding both
     * the list lock and that slot's lock.
     */
    fun setSlot(index: Int, values: List<Any?>) {
        val holder = value as q4_2
        val slots = holder.c_2 as ArrayList<Any?>
        val lock = holder.b as ReentrantLock
        lock.lock()
        try {
            // Pads with new slots until index exists; with 2 slots and index 4, slots 2, 3 and 4
            // are added, each starting with a list holding Ranges.of(0, 5L).
            while (slots.size <= index) {
                val list = ArrayList<Any?>()
                list.add(Ranges.of(0, 5L))
                slots.add(GuardedSlot(list))
            }
            // The slot lock is taken inside the list lock, matching removeSlot's order.
            val slot = slots[index] as GuardedSlot
            slot.lock.lock()
            try {
                slot.values = values
            } finally {
                slot.lock.unlock()
            }
        } finally {
            lock.unlock()
        }
    }

    // Even positions in the pair array open a bracket, odd positions close it; the search spans at most 100000 chars.
    fun findMatchingBracket(text: TextContent, index: Int): TextRange? {
        // The caller must pass an index within text; charAt is called on it before any check.
        val charAt = text.charAt(index)
        var depth = 0
        var pairIndex = 0
        var pairs: CharArray
        while (true) {
            // Looks for the char under the cursor in the pair array; the first match wins, and a
            // char that is not found makes the method return null.
            pairs = value as CharArray
            if (pairIndex >= pairs.size) {
                pairIndex = -1
                break
            }
            if (charAt == pairs[pairIndex]) {
                break
            }
            pairIndex++
        }
        // If the char is in the pair array, pairIndex xor 1 gives its partner's index. With pairs
        // "()[]", '(' at 0 pairs with ')' at 1, and ']' at 3 pairs with '[' at 2.
        if (pairIndex != -1) {
            val partner = pairs[pairIndex xor 1]
            // An even index scans forward for the closing partner and an odd index scans backward
            // for the opening one.
            if ((pairIndex and 1) == 0) {
                var i = index + 1
                // depth counts nested copies of the starting char. In "(a(b)c)" from index 0, the
                // '(' at 2 raises depth to 1, the ')' at 4 lowers it to 0, and the ')' at 6
                // matches, returning the range 0 to 6.
                while (i < text.count && i - index < 100000) {
                    val current = text.charAt(i)
                    if (current == partner) {
                        // A partner found at depth 0 is the match; a partner found deeper only
                        // closes one nested level.
                        if (depth <= 0) {
                            return TextRange(index, i, 3)
                        }
                        depth--
                    } else if (current == charAt) {
                        depth++
                    }
                    i++
                }
            } else {
                // Mirrors the forward scan from the char before index down to 0, returning a range
                // that starts at the partner.
                var i = index - 1
                while (i >= 0 && index - i < 100000) {
                    val current = text.charAt(i)
                    if (current == partner) {
                        if (depth <= 0) {
                            return TextRange(i, index, 3)
                        }
                        depth--
                    } else if (current == charAt) {
                        depth++
                    }
                    i--
                }
            }
        }
        return null
    }

    /**
     * Writes modifiers, the fun keyword, type parameters, receiver, name, value parameters, return
     * type and where-clause, with each part gated by renderer options.
     */
    fun renderFunctionSignature(
        callableMemberDescriptor: SimpleFunctionDescriptor,
        builder: StringBuilder
    ) {
        val renderer = value as DescriptorRenderer
        val descriptorRendererOptions = renderer.options
        // With startFromName, everything before the name is skipped, including modifiers, keyword,
        // type parameters and receiver.
        if (!renderer.startFromName()) {
            val properties = RendererOptions.PROPERTIES
            // startFromDeclarationKeyword drops only the modifiers; the fun keyword, type
            // parameters and receiver are still written.
            if (!(descriptorRendererOptions.startFromDeclarationKeyword.getValue(
                    descriptorRendererOptions,
                    properties[5]
                ) as Boolean)
            ) {
                renderer.renderContextReceivers(builder, callableMemberDescriptor.contextReceiverParameters())
                renderer.renderAnnotations(builder, callableMemberDescriptor, null)
                val visibility = callableMemberDescriptor.visibility
                renderer.renderVisibility(visibility, builder)
                renderer.renderMemberModality(callableMemberDescriptor, builder)
                if (descriptorRendererOptions.renderExtendedModifiers.getValue(
                        descriptorRendererOptions,
                        properties[44]
                    ) as Boolean
                ) {
                    renderer.renderMemberModifiers(callableMemberDescriptor, builder)
                }
                renderer.renderOverride(callableMemberDescriptor, builder)
                if (descriptorRendererOptions.renderExtendedModifiers.getValue(
                        descriptorRendererOptions,
                        properties[44]
                    ) as Boolean
                ) {
                    val isOperator = callableMemberDescriptor.isOperator
                    var z1 = false
                    val z2: Boolean
                    // operator is printed only where the function declares it itself: no
                    // overridden functions exist, none of them is operator, or inherited modifiers
                    // are requested. An override of an operator function therefore prints no
                    // operator by default.
                    if (isOperator) {
                        val overridden = callableMemberDescriptor.overriddenDescriptors()
                        z2 = overridden.isEmpty() ||
                            overridden.none { (it as SimpleFunctionDescriptor).isOperator } ||
                            descriptorRendererOptions.renderInheritedModifiers.getValue(
                                descriptorRendererOptions,
                                RendererOptions.PROPERTIES[39]
                            ) as Boolean
                    } else {
                        z2 = false
                    }
                    // infix follows the same rule as operator, checked against the overridden
                    // functions' infix flag.
                    if (callableMemberDescriptor.isInfix) {
                        val overridden = callableMemberDescriptor.overriddenDescriptors()
                        z1 = overridden.isEmpty() ||
                            overridden.none { (it as SimpleFunctionDescriptor).isInfix } ||
                            descriptorRendererOptions.renderInheritedModifiers.getValue(
                                descriptorRendererOptions,
                                RendererOptions.PROPERTIES[39]
                            ) as Boolean
                    }
                    renderer.renderModifier("tailrec", callableMemberDescriptor.isTailrec(), builder)
                    renderer.renderModifier("suspend", callableMemberDescriptor.isSuspend, builder)
                    renderer.renderModifier("inline", callableMemberDescriptor.isInline, builder)
                    renderer.renderModifier("infix", z1, builder)
                    renderer.renderModifier("operator", z2, builder)
                } else {
                    renderer.renderModifier("suspend", callableMemberDescriptor.isSuspend, builder)
                }
                renderer.renderAdditionalModifiers(callableMemberDescriptor, builder)
                // In verbose mode, hidden-function flags are written as inline comments before the
                // fun keyword.
                if (renderer.verbose()) {
                    if (callableMemberDescriptor.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (callableMemberDescriptor.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            // Reached whenever startFromName is off, even if startFromDeclarationKeyword skipped
            // the modifiers.
            builder.append(renderer.renderKeyword("fun"))
            builder.append(" ")
            renderer.renderTypeParameters(callableMemberDescriptor.typeParameters, builder, true)
            renderer.renderReceiver(callableMemberDescriptor, builder)
        }
        renderer.renderName(callableMemberDescriptor, builder, true)
        renderer.renderValueParameters(
            callableMemberDescriptor.valueParameters(),
            callableMemberDescriptor.hasSynthesizedParameterNames(),
            builder
        )
        renderer.renderReceiverAfterName(callableMemberDescriptor, builder)
        val returnType: KotlinType? = callableMemberDescriptor.returnType
        val properties = RendererOptions.PROPERTIES
        // skipReturnType hides the return type completely. Otherwise, when renderUnitReturnType is
        // off and a type is present, a Unit return is left out. In every other case ": " plus the
        // type is written, or "[NULL]" when it is missing.
        if (!(descriptorRendererOptions.skipReturnType.getValue(descriptorRendererOptions, properties[10]) as Boolean)) {
            if (!(descriptorRendererOptions.renderUnitReturnType.getValue(
                    descriptorRendererOptions,
                    properties[9]
                ) as Boolean) && returnType != null
            ) {
                // Only non-Unit types reach the append in this branch, so fun f() shows no ":
                // Unit" here.
                if (!BuiltIns.isOfClass(returnType, StandardFqNames.UNIT)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        renderer.renderWhereClause(
            builder,
            callableMemberDescriptor.typeParameters
        )
    }

    /**
     * The third argument is the label printed in pretty mode, such as "getter for" followed by the
     * property.
     */
    fun renderAccessor(
        propertyAccessorDescriptor: PropertyAccessorDescriptor,
        builder: StringBuilder,
        renderType: String
    ) {
        val renderer = value as DescriptorRenderer
        val descriptorRendererOptions = renderer.options
        val renderMode = descriptorRendererOptions.accessorRenderMode.getValue(
            descriptorRendererOptions,
            RendererOptions.PROPERTIES[32]
        ) as RenderMode
        // The accessor render mode option picks one of three outputs; NONE writes nothing at all.
        when (renderMode) {
            // Pretty mode prints the accessor's modifiers and label, then the whole owning
            // property through the shared property routine.
            RenderMode.PRETTY -> {
                renderer.renderMemberModifiers(propertyAccessorDescriptor, builder)
                builder.append(renderType + " for ")
                val property = propertyAccessorDescriptor.correspondingProperty()
                DescriptorRenderer.renderProperty(renderer, property, builder)
                return
            }
            // Debug mode renders the accessor as a full function signature.
            RenderMode.DEBUG -> {
                renderFunctionSignature(propertyAccessorDescriptor, builder)
                return
            }
            RenderMode.NONE -> return
        }
    }

    /**
     * Builds the class header from annotations, visibility, modality, modifiers, keyword, name,
     * type parameters, primary constructor, supertypes and where-clause.
     */
    override fun visitClass(descriptor: ClassDescriptor, data: StringBuilder) {
        val renderer = value as DescriptorRenderer
        val options = renderer.options
        val isEnumEntry = descriptor.kind == ClassKind.ENUM_ENTRY
        if (!renderer.startFromName()) {
            renderer.renderContextReceivers(data, descriptor.contextReceivers())
            renderer.renderAnnotations(data, descriptor, null)
            if (!isEnumEntry) {
                val visibility = descriptor.visibility
                renderer.renderVisibility(visibility, data)
            }
            // Modality is left out for abstract interfaces and final singletons; for other classes
            // the renderer gets the default modality to compare against.
            if ((descriptor.kind != ClassKind.INTERFACE || descriptor.modality() != Modality.ABSTRACT) &&
                (!descriptor.kind.isSingleton || descriptor.modality() != Modality.FINAL)
            ) {
                val modality = descriptor.modality()
                renderer.renderModality(modality, data, DescriptorRenderer.defaultModality(descriptor))
            }
            renderer.renderMemberModifiers(descriptor, data)
            // Each modifier is printed only when the renderer's modifier set includes it and the
            // descriptor has the matching flag.
            renderer.renderModifier(
                "inner",
                renderer.modifiers().contains(DescriptorRendererModifier.INNER) && descriptor.isInner(),
                data
            )
            renderer.renderModifier(
                "data",
                renderer.modifiers().contains(DescriptorRendererModifier.DATA) && descriptor.isData(),
                data
            )
            renderer.renderModifier(
                "inline",
                renderer.modifiers().contains(DescriptorRendererModifier.INLINE) && descriptor.isInline,
                data
            )
            renderer.renderModifier(
                "value",
                renderer.modifiers().contains(DescriptorRendererModifier.VALUE) && descriptor.isValue(),
                data
            )
            renderer.renderModifier(
                "fun",
                renderer.modifiers().contains(DescriptorRendererModifier.FUN) && descriptor.isFun(),
                data
            )
            // A type alias or companion object gets its own keyword; every other class takes the
            // keyword for its ClassKind.
            val keyword: String
            if (descriptor is TypeAliasDescriptor) {
                keyword = "typealias"
            } else if (descriptor.isCompanionObject()) {
                keyword = "companion object"
            } else {
                keyword = when (descriptor.kind) {
                    ClassKind.CLASS -> "class"
                    ClassKind.INTERFACE -> "interface"
                    ClassKind.ENUM_CLASS -> "enum class"
                    ClassKind.OBJECT -> "object"
                    ClassKind.ANNOTATION_CLASS -> "annotation class"
                    ClassKind.ENUM_ENTRY -> "enum entry"
                }
            }
            data.append(renderer.renderKeyword(keyword))
        }
        // Non-companion classes print a space and then the name, and the space is skipped when
        // output starts from the name.
        if (!DescriptorUtils.isCompanionObject(descriptor)) {
            if (!renderer.startFromName()) {
                DescriptorRenderer.renderSpaceIfNeeded(data)
            }
            renderer.renderName(descriptor, data, true)
        } else {
            // With renderCompanionObjectName, "companion object" is added only when startFromName
            // skipped the keyword; then "of" and the containing declaration's name follow.
            if (options.renderCompanionObjectName.getValue(options, RendererOptions.PROPERTIES[31]) as Boolean) {
                if (renderer.startFromName()) {
                    data.append("companion object")
                }
                DescriptorRenderer.renderSpaceIfNeeded(data)
                val containingDeclaration = descriptor.containingDeclaration()
                if (containingDeclaration != null) {
                    data.append("of ")
                    val name = containingDeclaration.name
                    data.append(renderer.renderIdentifier(name, false))
                }
            }
            // The companion's own name is shown in verbose mode or when it differs from the
            // default companion name, so a default-named companion object prints no name.
            if (renderer.verbose() || descriptor.name != SpecialNames.COMPANION_DEFAULT) {
                if (!renderer.startFromName()) {
                    DescriptorRenderer.renderSpaceIfNeeded(data)
                }
                val name = descriptor.name
                data.append(renderer.renderIdentifier(name, true))
            }
        }
        // Enum entries stop after the name, with no type parameters, constructor, supertypes or
        // where-clause.
        if (!isEnumEntry) {
            val typeParameters = descriptor.declaredTypeParameters()
            renderer.renderTypeParameters(typeParameters, data, false)
            renderer.renderCapturedTypeParameters(descriptor, data)
            // Singletons have no primary constructor to show; other classes show it only when
            // renderPrimaryConstructor is on and a primary constructor exists.
            if (!descriptor.kind.isSingleton &&
                options.renderPrimaryConstructor.getValue(options, RendererOptions.PROPERTIES[7]) as Boolean
            ) {
                val primaryConstructor = descriptor.unsubstitutedPrimaryConstructor()
                if (primaryConstructor != null) {
                    data.append(" ")
                    renderer.renderAnnotations(data, primaryConstructor, null)
                    val constructorImpl = primaryConstructor as FunctionDescriptorImpl
                    val visibility = constructorImpl.visibility
                    renderer.renderVisibility(visibility, data)
                    data.append(renderer.renderKeyword("constructor"))
                    renderer.renderValueParameters(
                        constructorImpl.valueParameters(),
                        primaryConstructor.hasSynthesizedParameterNames(),
                        data
                    )
                }
            }
            // Supertypes are left out when skipSupertypes is on or when the class's type is
            // Nothing.
            if (!(options.skipSupertypes.getValue(options, RendererOptions.PROPERTIES[22]) as Boolean) &&
                !BuiltIns.isNothing(descriptor.defaultType())
            ) {
                val supertypes = descriptor.typeConstructor().supertypes()
                // A list that holds nothing or only Any is skipped, since that supertype is
                // implicit.
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !BuiltIns.isAny(supertypes.iterator().next() as KotlinType))
                ) {
                    DescriptorRenderer.renderSpaceIfNeeded(data)
                    data.append(": ")
                    supertypes.joinTo(data, ", ", transform = RendererTransform(renderer, 1))
                }
            }
            renderer.renderWhereClause(data, typeParameters)
        }
    }
}
