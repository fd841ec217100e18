/*
 * Robolectric runner that starts the Backend server once, when the runner is built, and keeps the
 * server package out of Robolectric's instrumenting classloader. Every sandbox therefore shares
 * one server instance.
 */
package com.ixvoro.newzhongchou;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import server.Backend;

/** Robolectric with the replacement server started first and shared by all sandboxes. */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Called for its side effect: the server is up before any test method or sandbox starts.
        Backend.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes in package server load from the parent classloader, so Backend.get returns one
        // instance in every sandbox instead of one per sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server")
                .build();
    }
}
