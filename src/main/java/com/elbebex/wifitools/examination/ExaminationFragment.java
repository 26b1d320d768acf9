package com.elbebex.wifitools.examination;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.core.model.WkAccessPoint;
import com.elbebex.tools.security.R;

import app.policy.PolicyNetUtils;
import app.system.WifiStateHelper;
import bluefay.app.Fragment;
import examination.ExamUtils;
import examination.ExaminationActivity;

/**
 * The Wi-Fi security check screen that ExaminationActivity hosts: the network the device is
 * connected to, its address, and the tip of the check result that the host holds.
 */
public class ExaminationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examination, container, false);
        WkAccessPoint ap = PolicyNetUtils.getCurrentAccessPoint(mContext);
        TextView ssid = view.findViewById(R.id.tv_exam_ssid);
        ssid.setText(ap != null ? ap.mSSID : getString(R.string.exam_no_wifi));
        if (ap != null) {
            WifiInfo info = WifiStateHelper.fetchConnectionInfo(WifiStateHelper.getWifiManager(mContext));
            TextView ip = view.findViewById(R.id.tv_exam_ip);
            ip.setText(ExamUtils.ipToString(info.getIpAddress()));
        }
        if (getActivity() instanceof ExaminationActivity
                && ((ExaminationActivity) getActivity()).getResult() != null) {
            TextView result = view.findViewById(R.id.tv_exam_result);
            result.setText(ExamUtils.getResultTip(0, mContext));
        }
        return view;
    }
}
