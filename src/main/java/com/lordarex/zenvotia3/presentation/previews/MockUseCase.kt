/*
 * Stub use case that ignores its argument and returns the constructor's result.
 */
package com.lordarex.zenvotia3.presentation.previews

import com.lordarex.zenvotia3.domain.interactors.UseCase

class MockUseCase<P : Any?, R : Any>(private val result: R) : UseCase<P, R> {
	override suspend fun invoke(arg: P): R = result
}
