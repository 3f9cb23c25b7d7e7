/*
 * Joins StateViewModel's state and navigation with a typed onEvent handler.
 */
package com.lordarex.zenvotia3.ui.theme.common.viewmodel

abstract class ContractViewModel<S, E> : StateViewModel<S>(), EventHandler<E>
