/*
 * Stub use case whose flow, on each collection, emits the constructor's result once and then
 * completes, ignoring the argument.
 */
package com.lordarex.zenvotia3.presentation.previews

import com.lordarex.zenvotia3.domain.interactors.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MockFlowUseCase<P : Any?, R : Any>(private val result: R) : UseCase<P, Flow<R>> {

	override suspend fun invoke(arg: P): Flow<R> = flow {
		emit(result)
	}
}
