/*
 * Holds one shared e_2 instance, built with argument 1 at class initialisation.
 */
package app.util2;

import o9.e_2;

public abstract class Constants {
    
    public static final e_2 instance = new e_2(1);
}
