/*
 * An empty class that declares no fields or methods.
 */
package core;

public class BaseModel {
}
