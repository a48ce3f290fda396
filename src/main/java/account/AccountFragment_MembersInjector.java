/*
 * Puts AvatarManager straight into the fragment's public field; this must run before initViews.
 */
package account;

import com.elnono.tenants.tenantname.managers.AvatarManager;

public class AccountFragment_MembersInjector {
    public static void injectAvatarManager(AccountFragment instance, AvatarManager avatarManager) {
        instance.avatarManager = avatarManager;
    }
}
