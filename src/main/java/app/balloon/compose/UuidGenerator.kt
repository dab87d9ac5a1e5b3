/*
 * Returns a fresh random UUID on each call through one shared instance.
 */
package app.balloon.compose

import java.util.UUID

internal class UuidGenerator : Function0<UUID> {
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }

    companion object {
        val INSTANCE = UuidGenerator()
    }
}
