package activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elbebex.account.R;
import com.elbebex.auth.ui.fragment.InputCodeFragment;

import java.util.HashMap;
import java.util.Map;

import core.UserAccount;

/**
 * The sign-in screen (wifi.intent.action.ADD_ACCOUNT_MAIN): the phone number step, then the code
 * step (InputCodeFragment). Sending the code is the SMS service's work, not rebuilt: the screen
 * only records when a code was asked for. The "app_id" extra names the app that asked.
 */
public class AuthActivity extends Activity {
    private final Map<String, Long> sendTimes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        final EditText phone = new EditText(this);
        phone.setId(R.id.auth_phone_input);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint(R.string.empty_alert_phone);
        content.addView(phone);
        Button next = new Button(this);
        next.setId(R.id.auth_phone_next);
        next.setText(R.string.auth_resend_sms);
        next.setGravity(Gravity.CENTER);
        next.setOnClickListener(v -> showCodeStep("86", phone.getText().toString().trim()));
        content.addView(next);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.auth_container);
        content.addView(container);
        setContentView(content);
    }

    /** Sends the code to the number and shows the code step. */
    public void showCodeStep(String countryCode, String phoneNumber) {
        if (phoneNumber.isEmpty()) {
            return;
        }
        UserAccount.getInstance().setUserPhone(phoneNumber);
        sendCode(countryCode + phoneNumber);
        InputCodeFragment fragment = new InputCodeFragment();
        Bundle args = new Bundle();
        args.putString("country_code", countryCode);
        args.putString("phone_number", phoneNumber);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.auth_container, fragment).commitAllowingStateLoss();
    }

    public String getAppId() {
        String appId = getIntent().getStringExtra("app_id");
        return appId == null ? getPackageName() : appId;
    }

    /** When a code was last asked for the number (country code and number); 0 when never. */
    public long getSendCodeTime(String phone) {
        Long time = sendTimes.get(phone);
        return time == null ? 0 : time;
    }

    public void sendCode(String phone) {
        sendTimes.put(phone, System.currentTimeMillis());
    }

    /** The user is signed in: the screen closes with RESULT_OK. */
    public void finishLogin() {
        setResult(RESULT_OK);
        finish();
    }
}
