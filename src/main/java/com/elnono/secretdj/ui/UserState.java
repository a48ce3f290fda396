/*
 * Gives access to the current Profile, UIDecorator and SecretDj instance.
 */
package com.elnono.secretdj.ui;

import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDj;

public interface UserState {
    Profile getProfile();

    UIDecorator getUiDecorator();

    SecretDj getSecretDj();
}
