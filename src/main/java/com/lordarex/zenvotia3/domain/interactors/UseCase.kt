package com.lordarex.zenvotia3.domain.interactors

/**
 * All use cases are implementations of this interface.
 */
interface UseCase<in P, out R> {
    /**
     * Callers invoke an instance like a function; inputs are contravariant, results covariant.
     */
    suspend operator fun invoke(arg: P): R
}
