package server;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.crypto.CryptoUtils;

import core.UserAccount;

import coupondata.VipCouponResponse;

import prefs.PrefStore;

import proto.VerifyCodeLoginRequest;
import proto.VerifyCodeLoginResponse;

import request.CheckRequest;
import request.ConfirmOrderRequest;
import request.PreContractRequest;
import request.QueryOrderRequest;
import request.VipInfoRequest;

import response.CommonResponse;
import response.ConfirmOrderResponse;
import response.OrderItem;
import response.PreContractResponse;
import response.QueryOrderResponse;
import response.VipInfoResponse;

import resultdata.ContractResultResponse;
import resultquery.ContractResultRequest;

/**
 * Replacement of the app's account and order server (stubs/server): it answers the account
 * server's requests on this machine's loopback address, pointed at by the "account_url" setting,
 * in the app's packet protocol with the project's one key (app.crypto.CryptoKeys). It keeps the
 * users signed in by the SMS login stand-in (any code is taken: the sign-in service is not
 * rebuilt), their orders, contracts and VIP. An order is paid only when the payment service
 * notifies it (onPaymentNotified), and only a paid order grants VIP; a contract is signed only
 * when the sign service says so, which its stand-ins never do.
 */
public class AccountServer {
    public static final String KEY_AUTH_URL = "auth_url";
    static final int VIP_DAYS = 30;

    static final class Order {
        final String tradeNo;
        final String goodsNo;
        final String uhid;
        int status;

        Order(String tradeNo, String goodsNo, String uhid) {
            this.tradeNo = tradeNo;
            this.goodsNo = goodsNo;
            this.uhid = uhid;
        }
    }

    static final class Contract {
        final String contractNo;
        final String goodsNo;
        final String uhid;
        boolean signed;

        Contract(String contractNo, String goodsNo, String uhid) {
            this.contractNo = contractNo;
            this.goodsNo = goodsNo;
            this.uhid = uhid;
        }
    }

    static final class Vip {
        int status;
        int level;
        String expireDate = "";
    }

    private static AccountServer running;

    private final LocalHttpServer http;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Contract> contracts = new HashMap<>();
    private final Map<String, Vip> vips = new HashMap<>();
    private int serial;

    private AccountServer() throws IOException {
        http = new LocalHttpServer("/alps/fcompb.pgs", this::handle);
    }

    /**
     * Starts the server on the loopback address and points the app's "account_url" setting, and
     * the sign-in's "auth_url", at it.
     */
    public static synchronized AccountServer start() throws IOException {
        if (running == null) {
            running = new AccountServer();
        }
        PrefStore.putString(UserAccount.SETTINGS, UserAccount.KEY_SERVER_URL, running.url());
        PrefStore.putString(UserAccount.SETTINGS, KEY_AUTH_URL, running.url());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    public String url() {
        return http.url("/alps/fcompb.pgs");
    }

    /**
     * The payment service tells the server that an order was paid: the order's user gets VIP.
     */
    public static synchronized void onPaymentNotified(String tradeNo) {
        if (running != null) {
            running.paid(tradeNo);
        }
    }

    private synchronized void paid(String tradeNo) {
        Order order = orders.get(tradeNo);
        if (order == null || order.status == 1) {
            return;
        }
        order.status = 1;
        Vip vip = vip(order.uhid);
        vip.status = 1;
        vip.level = 1;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, VIP_DAYS);
        vip.expireDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** The status of an order as the server keeps it; -1 for an unknown order. */
    public synchronized int orderStatus(String tradeNo) {
        Order order = orders.get(tradeNo);
        return order == null ? -1 : order.status;
    }

    private synchronized byte[] handle(byte[] packet) throws Exception {
        Object[] request = unpack(packet);
        String pid = (String) request[0];
        byte[] body = (byte[]) request[1];
        byte[] reply;
        switch (pid) {
            case "200418":
                reply = login(VerifyCodeLoginRequest.parseFrom(body));
                break;
            case "66664006":
                reply = confirmOrder(ConfirmOrderRequest.parseFrom(body));
                break;
            case "66664005":
                reply = queryOrder(QueryOrderRequest.parseFrom(body));
                break;
            case "66664009":
                reply = vipInfo(VipInfoRequest.parseFrom(body));
                break;
            case "3500803":
                reply = preContract(PreContractRequest.parseFrom(body));
                break;
            case "3500830":
                reply = contractResult(ContractResultRequest.parseFrom(body));
                break;
            case "3500804":
                reply = CommonResponse.newBuilder().setResultCode(0).setStatus(0).build().toByteArray();
                break;
            case "3500816":
                reply = check(CheckRequest.parseFrom(body));
                break;
            case "3500921":
            case "3500922":
                reply = VipCouponResponse.newBuilder().setRetCode(0).setCouponCount(0).build().toByteArray();
                break;
            default:
                throw new IllegalArgumentException("unknown pid " + pid);
        }
        return packReply(Integer.parseInt(pid), reply);
    }

    /** The SMS sign-in stand-in: any code signs the phone's user in with a new token. */
    private byte[] login(VerifyCodeLoginRequest request) {
        VerifyCodeLoginResponse.Builder reply = VerifyCodeLoginResponse.newBuilder();
        if (TextUtils.isEmpty(request.getMobile()) || TextUtils.isEmpty(request.getVerifyCode())) {
            return reply.setRetCd("1").setRetMsg("请输入手机号和验证码").build().toByteArray();
        }
        String uhid = "u" + Integer.toHexString((request.getCountryCode() + request.getMobile()).hashCode());
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uhid);
        return reply.setRetCd("0").setRetMsg("").setToken(token).setUhid(uhid).setRegister("0")
                .setNickName(request.getMobile()).build().toByteArray();
    }

    private byte[] confirmOrder(ConfirmOrderRequest request) {
        String uhid = tokens.get(request.getPayToken());
        ConfirmOrderResponse.Builder reply = ConfirmOrderResponse.newBuilder();
        if (uhid == null) {
            return reply.setRetCode(401).setRetMsg("请先登录").build().toByteArray();
        }
        if (TextUtils.isEmpty(request.getOrderNo())) {
            return reply.setRetCode(1).setRetMsg("商品不存在").build().toByteArray();
        }
        String tradeNo = "T" + (++serial);
        orders.put(tradeNo, new Order(tradeNo, request.getOrderNo(), uhid));
        return reply.setRetCode(0).setTradeNo(tradeNo).setOrderInfo("prepay:" + tradeNo).build().toByteArray();
    }

    private byte[] queryOrder(QueryOrderRequest request) {
        Order order = orders.get(request.getOrderNo());
        QueryOrderResponse.Builder reply = QueryOrderResponse.newBuilder();
        if (order == null) {
            return reply.setRetCode(1).setRetMsg("订单不存在").build().toByteArray();
        }
        return reply.setRetCode(0).addOrder(OrderItem.newBuilder()
                .setOrderNo(order.tradeNo)
                .setGoodsNo(order.goodsNo)
                .setStatus(order.status)
                .build()).build().toByteArray();
    }

    private byte[] vipInfo(VipInfoRequest request) {
        Vip vip = vip(request.getUhid());
        return VipInfoResponse.newBuilder().setRetCode(0).setStatus(vip.status).setLevel(vip.level)
                .setExpireDate(vip.expireDate).build().toByteArray();
    }

    private byte[] preContract(PreContractRequest request) {
        PreContractResponse.Builder reply = PreContractResponse.newBuilder();
        String uhid = tokens.get(request.getPayToken());
        if (uhid == null) {
            return reply.setRetCode(401).setRetMsg("请先登录").build().toByteArray();
        }
        String contractNo = "C" + (++serial);
        contracts.put(contractNo, new Contract(contractNo, request.getOrderNo(), uhid));
        return reply.setRetCode(0).setOutContractNo(contractNo).setSignParams("presign:" + contractNo)
                .setSignUrl("https://account.example/wallet/sign?contract=" + contractNo).build().toByteArray();
    }

    private byte[] contractResult(ContractResultRequest request) {
        Contract contract = contracts.get(request.getOutContractCode());
        ContractResultResponse.Builder reply = ContractResultResponse.newBuilder();
        if (contract == null) {
            return reply.setRetCode(1).setRetMsg("签约不存在").build().toByteArray();
        }
        String state = contract.signed ? "1" : "0";
        return reply.setRetCode(0).setCpStatus(state).setSignStatus(state).setContractCode(contract.contractNo)
                .build().toByteArray();
    }

    private byte[] check(CheckRequest request) {
        String uhid = request.getClientInfo().getUhid();
        boolean signed = false;
        for (Contract contract : contracts.values()) {
            signed |= contract.signed && contract.uhid.equals(uhid);
        }
        return CommonResponse.newBuilder().setResultCode(0).setStatus(signed ? 0 : 1).build().toByteArray();
    }

    private Vip vip(String uhid) {
        String key = uhid == null ? "" : uhid;
        Vip vip = vips.get(key);
        if (vip == null) {
            vip = new Vip();
            vips.put(key, vip);
        }
        return vip;
    }

    // The app's packet protocol (app.codec.PacketCodec), the server's side.

    /**
     * A request packet: a zero byte, the IV's length and the IV, then the sealed body (AES, then
     * gzip, of a count byte, the key's length and the key, and each entry's name, length and
     * bytes). Gives the first entry's name and bytes.
     */
    static Object[] unpack(byte[] packet) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet));
        in.readByte();
        int ivLength = in.readInt();
        in.skipBytes(ivLength);
        byte[] sealed = new byte[packet.length - 5 - ivLength];
        in.readFully(sealed);
        byte[] plain = gunzip(CryptoUtils.decrypt(sealed));
        DataInputStream body = new DataInputStream(new ByteArrayInputStream(plain));
        body.readByte();
        int keyLength = body.readInt();
        body.skipBytes(keyLength);
        int name = body.readInt();
        int length = body.readInt();
        byte[] data = new byte[length];
        body.readFully(data);
        return new Object[]{String.valueOf(name), data};
    }

    /**
     * A reply packet: four zero bytes, the zip flag and a code, then the sealed body (AES of the
     * gzip of a count byte and the entry's name, length and bytes).
     */
    static byte[] packReply(int name, byte[] data) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        out.writeByte(1);
        out.writeInt(name);
        out.writeInt(data.length);
        out.write(data);
        byte[] sealed = CryptoUtils.encrypt(gzip(body.toByteArray()));
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(new byte[]{0, 0, 0, 0, 1, 0});
        packet.write(sealed);
        return packet.toByteArray();
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream zip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = zip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
