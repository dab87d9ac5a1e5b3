/*
 * Collects unrelated static helpers in one class whose instances, chosen by _type, also act as a
 * small value provider. The main path copies a list of type parameters to a new containing
 * declaration: substitute delegates to substituteWithBounds, which first creates every fresh copy
 * and then substitutes and attaches each original's upper bounds to its copy. The other helpers
 * convert between dispatchers and executors, copy attribute entries, build density info from a
 * Context, and raise null-check errors.
 */
package app.helpers

import B9.a_2
import P1.l_2
import Sa.y_2
import android.content.Context
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpo
import ee.A_2
import ee.a0_2
import ee.g0_2
import ee.h0_2
import ee.i0_2
import ee.q0_2
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import od.Z_2
import od.h_2
import od.k
import rd.O_2
import se.F_2
import se.Y_2
import se.k0_2
import se.l0_2
import u7.J_2

class CommonHelpers(val _type: Int) : N6.b_2, J_2 {
    override fun getAmount(): Int = 1
    override fun getType(): String = ""
    /**
     * Type 8 reads from zzod, type 9 from zzph, and every other value, including 0 or negative
     * ones, falls through to zzpo.
     */
    override fun zza(): Any {
        return when (_type) {
            8 -> {
                zzod.zza()
            }
            9 -> {
                zzph.zzb()
            }
            else -> {
                zzpo.zzb()
            }
        }
    }

    companion object {
        @JvmStatic
        fun throwNotNullViolation(parameterIndex: Int): Nothing {
            val message =
                if (parameterIndex != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"

            val arguments = arrayOfNulls<Any>(if (parameterIndex != 4) 3 else 2)

            // Indexes 1 and 6, 2 and 7, and 3 and 8 share names; 0, 5 and any unlisted value fall
            // to typeParameters.
            when (parameterIndex) {
                1, 6 -> arguments[0] = "originalSubstitution"
                2, 7 -> arguments[0] = "newContainingDeclaration"
                3, 8 -> arguments[0] = "result"
                4 -> arguments[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> arguments[0] = "typeParameters"
            }
            if (parameterIndex != 4) {
                arguments[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                arguments[1] = "substituteTypeParameters"
            }
            if (parameterIndex != 4) {
                arguments[2] = "substituteTypeParameters"
            }

            val exception = String.format(message, *arguments)

            throw if (parameterIndex != 4) IllegalArgumentException(exception) else IllegalStateException(
                exception
            )
        }
        /**
         * Works like substituteWithBounds without change tracking, but a bound that fails to
         * substitute becomes an AssertionError instead of a null return.
         */
        @JvmStatic
        fun substitute(
            typeParameters: List<Z_2>,
            originalSubstitution: h0_2,
            newContainingDeclaration: k,
            result: ArrayList<rd.k>
        ): ee.l0_2 = substituteWithBounds(
            typeParameters,
            originalSubstitution,
            newContainingDeclaration,
            result,
            null
        )
            ?: throw AssertionError("Substitution failed")

        /**
         * Returns null as soon as one bound cannot be substituted, and the copies already appended
         * to result stay there. A non-null wereChanges needs at least one slot; its first slot is
         * set true when any bound comes back as a different object and is never reset.
         */
        @JvmStatic
        fun substituteWithBounds(
            typeParameters: List<Z_2>,
            originalSubstitution: h0_2,
            newContainingDeclaration: k,
            result: ArrayList<rd.k>,
            wereChanges: BooleanArray?
        ): ee.l0_2? {
            val freshTypeParameters = HashMap<Any, g0_2>()
            val substitute = HashMap<Z_2, rd.k>()
            var i = 0

            // All copies are created before any bound is touched, so a bound that names another
            // parameter in the list, even a later one, resolves to that parameter's fresh copy.
            typeParameters.forEach { typeParameter ->
                val copy2 = O_2.J0(
                    newContainingDeclaration,
                    typeParameter.annotations,
                    typeParameter.s(),
                    typeParameter.u(),
                    typeParameter.name,
                    i,
                    typeParameter.F()
                )

                freshTypeParameters[typeParameter.f()] = g0_2(copy2.defaultType)
                substitute[typeParameter] = copy2
                result.add(copy2)
                // For three parameters, the copies get indexes 0, 1 and 2, in the same order they
                // are appended to result.
                i++
            }

            val substitutionMap = a0_2(freshTypeParameters, false)
            val baseSubstitution = ee.l0_2.f(originalSubstitution, substitutionMap)

            val forbiddenSubstitution =
                ee.l0_2.f(i0_2(originalSubstitution), substitutionMap)

            typeParameters.forEach { typeParameter: Z_2 ->
                val copy = substitute[typeParameter] as O_2?

                typeParameter.upperBounds.forEach { bound: A_2 ->
                    val upperBoundDeclarationDescriptor: h_2 = bound.G0().k()
                    // Only a Z_2 bound for which a_2.n does not return false uses
                    // baseSubstitution; every other bound uses forbiddenSubstitution.
                    val substitutor = if (upperBoundDeclarationDescriptor is Z_2) {
                        if (a_2.n(
                                upperBoundDeclarationDescriptor,
                                null,
                                6
                            ) == false
                        ) forbiddenSubstitution else baseSubstitution
                    } else {
                        forbiddenSubstitution
                    }

                    substitutor.j(bound, q0_2.OUT_VARIANCE)?.let {
                        // The test compares references, so an equal but newly built type still
                        // counts as a change.
                        if (it !== bound && wereChanges != null) {
                            wereChanges[0] = true
                        }

                        if (copy!!.p) {
                            throw IllegalStateException("Type parameter descriptor is already initialized: " + copy.L0())
                        }

                        if (!y_2.o(it)) {
                            copy.o.add(it!!)
                        }
                    } ?: return null
                }

                if (copy!!.p) {
                    throw IllegalStateException("Type parameter descriptor is already initialized: " + copy.L0())
                }
                // Once p is set, any further bound addition or initialization of this copy through
                // this path throws.
                copy.p = true

            }

            return baseSubstitution

        }

        /**
         * A k0_2 supplies its own executor through y1(). Any other dispatcher, or a null from
         * y1(), is wrapped in Y_2.
         */
        @JvmStatic
        fun asExecutor(dispatcher: F_2): Executor {
            val k0 = dispatcher as? k0_2
            return k0?.y1() ?: Y_2(dispatcher)
        }
        /**
         * A Y_2 with a non-null b is unwrapped to that dispatcher instead of gaining another
         * wrapper; any other executor is wrapped in l0_2.
         */
        @JvmStatic
        fun asDispatcher(executor: Executor): F_2 {
            val y = executor as? Y_2
            if (y != null) {
                val dispatcher = y.b
                if (dispatcher != null) {
                    return dispatcher
                }
            }
            return l0_2(executor)
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun copyAttributes(attributes: Ib.b_2, other: Ib.b_2) {
            other.c().forEach {
                val key = it as Ib.a_2<Any>
                attributes.e(key, other.d(key))
            }
        }
        @JvmStatic
        fun <T> createArrayIterator(arrayOfT: Array<T>): kotlin.jvm.internal.b_2<T> {
            return kotlin.jvm.internal.b_2(arrayOfT)
        }
        @JvmStatic
        fun Context.createDensityInfo() : P1.d_2 {
            val fontScale = resources.configuration.fontScale
            return P1.d_2(
                resources.displayMetrics.density,
                fontScale,
                Q1.b_2.a(fontScale) ?: l_2(fontScale)
            )
        }
        @JvmStatic
        fun checkNotNull(value: Any?, errorMessage: String) {
            if (value == null) throw IllegalArgumentException(errorMessage)
        }
        /**
         * Skips the call when both are the same object, because Java's Throwable.addSuppressed
         * rejects self-suppression with IllegalArgumentException.
         */
        @JvmStatic
        fun Throwable.addSuppressed(exception: Throwable) {
            if (this !== exception) Sc.b_2.a.a(
                this,
                exception
            )
        }
    }
}
