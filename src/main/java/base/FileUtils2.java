package base;

/**
 * Server requests and file helpers; util.FileUtils2 holds them (HttpResult included).
 */
public class FileUtils2 extends util.FileUtils2 {
}
