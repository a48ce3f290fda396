package com.dorvono.peppersdk.model.locations;

import java.io.Serializable;

/**
 * A beacon placed at a location; the app reads none of its fields.
 */
public class Beacon implements Serializable {
}
