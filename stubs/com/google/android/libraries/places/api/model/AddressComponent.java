// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.AddressComponent: one
// part of an address (street number, route, city...) with its types.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {

    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    /** Most specific first, such as "locality" then "political". */
    public List<String> getTypes() {
        return types;
    }
}
