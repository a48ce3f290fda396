package com.dorvono.peppersdk.model.users;

import java.io.Serializable;

/**
 * Extra information held on a user; the app reads none of it.
 */
public class AdditionalUserInfo implements Serializable {
}
