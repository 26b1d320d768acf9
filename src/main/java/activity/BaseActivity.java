package activity;

/**
 * The file manager's screen base under this name: base.BaseActivity (getLayoutId, then
 * initView(View) with the layout's root).
 */
public class BaseActivity extends base.BaseActivity {
}
