/*
 * Empty class that declares no fields, methods or supertypes either.
 */
package compat;

public class Api30Impl {
}
