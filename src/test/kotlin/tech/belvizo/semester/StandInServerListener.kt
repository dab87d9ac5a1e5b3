package tech.belvizo.semester

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import standin.server.StandInServer

/** Starts the local stand-in server once per test run and points the app's service settings at it. */
class StandInServerListener : RunListener() {
    private val server = StandInServer()

    override fun testRunStarted(description: Description?) {
        // Crashlytics hands uncaught exceptions on to the handler it finds; here that one reports them instead of
        // ending the test JVM: the run goes on, and the crashed job fails on its own checks.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("UNCAUGHT in ${thread.name}: ${e.stackTraceToString()}") }
        server.start()
        server.appProperties().forEach { (key, value) -> System.setProperty(key, value) }
    }

    override fun testRunFinished(result: Result?) = server.stop()
}
