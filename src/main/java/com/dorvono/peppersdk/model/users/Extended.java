package com.dorvono.peppersdk.model.users;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Extended user fields are public and mutable, with no accessors.
 */
public class Extended {

    @BasePresenter @JsonName("secretDJScreenname")
    public String secretDJScreenname;

    @BasePresenter @JsonName("secretDJPassword")
    public String secretDJPassword;
}
