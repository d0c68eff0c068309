/*
 * Application model type that adds nothing to BaseModel's behavior.
 */
package app.model;

import core.BaseModel;

public class AppModel extends BaseModel {

}
