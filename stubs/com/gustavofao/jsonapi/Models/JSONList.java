// Stand-in for com.gustavofao.jsonapi (JSONApi library): JSONList is the list type a model may
// declare for a to-many relationship.
package com.gustavofao.jsonapi.Models;

import java.util.ArrayList;

public class JSONList<T> extends ArrayList<T> {
}
