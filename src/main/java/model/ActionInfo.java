package model;

/**
 * An entry of a page group: app.model.ActionInfo under the name the page groups use.
 */
public class ActionInfo extends app.model.ActionInfo {
}
