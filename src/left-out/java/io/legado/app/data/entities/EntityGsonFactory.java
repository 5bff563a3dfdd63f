/*
 * Declares a final class that implements q_2 from the Gson package and adds no members.
 */
package io.legado.app.data.entities;

import com.google.gson.q_2;

public final class EntityGsonFactory implements q_2 {
}
