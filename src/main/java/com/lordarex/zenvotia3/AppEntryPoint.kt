/*
 * Exposes AppComponent's inject methods from Hilt's singleton component.
 */
package com.lordarex.zenvotia3

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint : AppComponent
