/*
 * Registers two screens with a navigation builder. Each route class is paired with its screen
 * factory, its generated serializer and a readable label, so navigation can build and serialize
 * routes of either type.
 */
package app.core

public class PermissionsScreenRegistrar(
    private val permissionsInfoComponentScreenFactory: PermissionsInfoScreenFactory,
    private val permissionsSettingsInstructionComponentScreenFactory: PermissionsSettingsScreenFactory,
) : NavigationRegistrar {
    override fun NavigationBuilder.register() {
        registerScreen(
            PermissionOpenRequest::class,
            permissionsInfoComponentScreenFactory,
            PermissionOpenRequest.serializer(),
            null,
            "Permissions Info Screen",
        )
        registerScreen(
            PermissionsScreenParams::class,
            permissionsSettingsInstructionComponentScreenFactory,
            PermissionsScreenParams.serializer(),
            null,
            "Permissions Settings Instruction Screen",
        )
    }
}
