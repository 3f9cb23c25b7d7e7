/*
 * Dagger module that supplies one singleton Server, always the production ZenvoTiaServer, which
 * NetworkClient uses for its base URL and interceptors.
 */
package com.lordarex.zenvotia3.network

import com.lordarex.zenvotia3.network.server.ZenvoTiaServer
import com.lordarex.zenvotia3.network.server.Server

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun providesServer(): Server {
        return ZenvoTiaServer.ProductionServer()
    }
}
