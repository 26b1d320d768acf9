package vn;

/**
 * The ID camera's screen base: the app's screen base, bluefay.app.BaseActivity.
 */
public class BaseActivity extends bluefay.app.BaseActivity {
}
