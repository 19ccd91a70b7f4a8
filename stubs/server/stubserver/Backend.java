/*
 * Stand-in for the app's backend API (everything under /service/api): members and their sessions,
 * the SMS gateway (codes are printed on the console), sponsored posts with their quiz rewards,
 * comments, income and withdrawals, withdrawal accounts and the real-name check. State lives in
 * memory; the posts, banners and notice texts come from ads.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Backend {
    static final int OK = 0, FAIL = 1, BAD_TOKEN = 101;
    static final BigDecimal REGISTER_GIFT = new BigDecimal("1.00");   // 注册好礼
    static final BigDecimal INVITE_REWARD = new BigDecimal("2.00");   // 邀请奖励 for the inviter
    static final BigDecimal LOW_VIEW_RATE = new BigDecimal("0.10");   // inviter's share of a team member's reward
    static final int MAX_INVITES = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- seed data (ads.json) ----
    static final class Seed { List<String> banners; List<String> notices; List<Ad> ads; }
    static final class Ad {
        int publishDetailId, videoDuration, likeNum, favoriteNum, rewardQuota;
        List<String> lists;
        String title, content, name, logoUrl, address, money, mediaType, firstFrame, imageUrl, videoUrl,
                promotionType, outLink, contactPhone, androidLink;
        boolean needRealName;
        Question question;
        transient int rewarded;
        transient List<String> rewardLog;
        transient List<Comment> comments;
    }
    static final class Question { int questionId; String question; List<Option> options; }
    static final class Option { int id; String option; boolean right; }

    // ---- state ----
    static final class Member {
        int id, inviterId;
        String mobile, name, avatar, inviteCode, inviterCode = "", openid = "", token, registrationId = "";
        String realName = "", idCard = "", password, aliAccount = "", debitCard = "", defaultPay = "";
        String pendingAgreement, pendingName, pendingIdCard;
        boolean verified;
        LocalDate invitedOn;
        BigDecimal balance = BigDecimal.ZERO.setScale(2), totalIncome = BigDecimal.ZERO.setScale(2);
        Set<Integer> likes = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(), rewardedAds = new LinkedHashSet<>();
        LinkedHashMap<Integer, String> browse = new LinkedHashMap<>();
        List<Income> incomes = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
    }
    static final class Income { String type, money, name, avatar, createTime; LocalDate date; }
    static final class Withdrawal { String money, payType, account, createTime, status; }
    static final class Comment {
        int id; String name, avatar, comment, createTime; List<Reply> replies = new ArrayList<>();
    }
    static final class Reply { String name, avatar, reply, createTime; }

    final String base;
    final Seed seed;
    final Map<Integer, Ad> ads = new LinkedHashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();      // codes waiting to be used, by mobile
    final Map<String, String> lastCodes = new HashMap<>();  // last code sent, by mobile
    final Map<Integer, Comment> comments = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextMemberId = 1001, nextCommentId = 1;

    Backend(String base, String seedJson) {
        this.base = base;
        seed = new Gson().fromJson(seedJson.replace("{base}", base), Seed.class);
        for (Ad ad : seed.ads) {
            ad.rewardLog = new ArrayList<>();
            ad.comments = new ArrayList<>();
            ads.put(ad.publishDetailId, ad);
        }
    }

    // ---- a request: query parameters plus the JSON body fields ----
    static final class Req {
        final Map<String, String> query; final JsonObject body;
        Req(Map<String, String> query, JsonObject body) { this.query = query; this.body = body; }
        String p(String name) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            return query.get(name);
        }
        String s(String name) { String v = p(name); return v == null ? "" : v.trim(); }
        int i(String name, int dflt) {
            try { return Integer.parseInt(s(name)); } catch (NumberFormatException e) { return dflt; }
        }
    }

    static JsonObject answer(int errcode, String errmsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }
    static JsonObject ok(String msg, JsonElement data) { return answer(OK, msg, data); }
    static JsonObject fail(String msg) { return answer(FAIL, msg, null); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(new JsonPrimitive(s));
        return a;
    }
    /** One page of rows (pageIndex from 1; all rows when no pageIndex is sent) with the total, as {"list":[…],"total":n}. */
    static <T> JsonObject page(List<T> rows, Req r, java.util.function.Function<T, JsonElement> row) {
        int index = Math.max(1, r.i("pageIndex", 1)), size = r.p("pageIndex") == null ? rows.size() : r.i("pageSize", 10);
        if (size <= 0) size = 10;
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) list.add(row.apply(rows.get(i)));
        return obj("list", list, "total", rows.size());
    }
    static String now() { return LocalDateTime.now().format(TIME); }
    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    Member byMobile(String mobile) { return find(m -> m.mobile.equals(mobile)); }
    Member byOpenid(String openid) { return find(m -> m.openid.equals(openid)); }
    Member byInviteCode(String code) { return find(m -> m.inviteCode.equalsIgnoreCase(code)); }
    Member find(Predicate<Member> p) {
        for (Member m : members.values()) if (p.test(m)) return m;
        return null;
    }

    // ---- dispatch ----
    synchronized JsonObject handle(String path, Req r) {
        switch (path) {
            case "/common/send/code": return sendCode(r);
            case "/common/valid/code":
                return useCode(r.s("mobile"), r.s("smsCode")) ? ok("验证成功", null) : fail("验证码错误");
            case "/member/login": return login(r);
        }
        if (!path.startsWith("/member/")) return answer(404, "接口不存在", null);
        String token = r.query.get("token");
        Member m = token == null || token.isEmpty() ? null : tokens.get(token);
        boolean open = path.equals("/member/list/ad") || path.equals("/member/get/banners") || path.equals("/member/get/random/text");
        if (m == null && !(open && (token == null || token.isEmpty()))) return answer(BAD_TOKEN, "登录已失效，请重新登录", null);
        switch (path) {
            case "/member/login/out": return deleteAccount(m);
            case "/member/mobile/changeBind": return changeMobile(m, r);
            case "/member/weChat/bind": return bindWechat(m, r);
            case "/member/userInfo":
                return ok("成功", obj("name", m.name, "avatar", m.avatar, "mobile", m.mobile,
                        "inviteCode", m.inviteCode, "wxOpenid", m.openid.isEmpty() ? "false" : "true"));
            case "/member/info/supplement": return supplement(m, r);
            case "/member/info/team": return team(m);
            case "/member/check/real/valid":
                return ok("成功", obj("isValid", m.verified ? "true" : "false", "inviteCode", m.inviterCode));
            case "/member/bind/invite/code": return bindInviteCode(m, r);
            case "/member/residue/register": return ok("成功", obj("residueRegisterNum", residue(m)));
            case "/member/list/invite/reward":
                return ok("成功", page(incomes(m, "share"), r, i -> obj("name", i.name, "avatar", i.avatar, "money", i.money, "createTime", i.createTime)));
            case "/member/list/ad": return listAds(m, r);
            case "/member/ad/detail": return detail(m, r);
            case "/member/ad/collection": return collect(m, r);
            case "/member/list/browse": return listBrowse(m, r);
            case "/member/get/banners": return ok("成功", strings(seed.banners));
            case "/member/get/random/text": {
                List<String> texts = new ArrayList<>(seed.notices);
                Collections.shuffle(texts, random);
                return ok("成功", strings(texts));
            }
            case "/member/check/ad/condition": {
                Ad ad = ads.get(r.i("publishDetailId", -1));
                if (ad == null) return fail("广告不存在");
                return condition(m, ad);
            }
            case "/member/ad/question": return question(r);
            case "/member/check/answer": return checkAnswer(m, r);
            case "/member/list/comment": return listComments(r);
            case "/member/insert/comment": return insertComment(m, r);
            case "/member/insert/reply": return insertReply(m, r);
            case "/member/list/reply": {
                Comment c = comments.get(r.i("commentId", -1));
                if (c == null) return fail("评论不存在");
                List<Reply> rows = new ArrayList<>(c.replies);
                Collections.reverse(rows);
                return ok("成功", page(rows, r, x -> obj("name", x.name, "avatar", x.avatar, "reply", x.reply, "createTime", x.createTime)));
            }
            case "/member/account/survey":
                return ok("成功", obj("totalIncome", money(m.totalIncome), "balance", money(m.balance)));
            case "/member/income/info":
                return ok("成功", page(incomes(m, null), r, i -> obj("name", i.name, "avatar", i.avatar, "money", i.money, "createTime", i.createTime, "type", i.type)));
            case "/member/withdraw/record": {
                List<Withdrawal> rows = new ArrayList<>(m.withdrawals);
                Collections.reverse(rows);
                return ok("成功", page(rows, r, w -> obj("type", w.payType, "money", w.money, "createTime", w.createTime, "status", w.status)));
            }
            case "/member/apply/withdraw": return withdraw(m, r);
            case "/member/update/password": {
                String pw = r.s("password");
                if (!pw.matches("\\d{6}")) return fail("请输入6位数字密码");
                m.password = pw;
                return ok("设置成功", null);
            }
            case "/member/query/account":
                return ok("成功", obj("realName", m.realName, "defaultPay", m.defaultPay,
                        "aliInfo", obj("aliAccount", m.aliAccount), "bankInfo", obj("debitCard", m.debitCard)));
            case "/member/bind/withdraw/account": return bindAccount(m, r);
            case "/member/change/default/account": {
                String type = r.s("payType");
                if (account(m, type).isEmpty()) return fail("请先绑定该账户");
                m.defaultPay = type;
                return ok("设置成功", null);
            }
            case "/member/delete/withdraw/account": return deleteAccount(m, r.s("payType"));
            case "/member/face/submit/info": return faceSubmit(m, r);
            // In this stub, the member becomes verified as soon as the agreementNo matches the one
            // issued by faceSubmit; no face-comparison result from the verification provider is
            // consulted.
            case "/member/face/check/verify": {
                String no = r.s("agreementNo");
                if (m.pendingAgreement == null || !m.pendingAgreement.equals(no)) return fail("认证信息不存在，请重新提交");
                m.verified = true;
                m.realName = m.pendingName;
                m.idCard = m.pendingIdCard;
                m.pendingAgreement = null;
                return ok("认证成功", obj("resultCode", "0"));
            }
        }
        return answer(404, "接口不存在", null);
    }

    // ---- SMS codes and sessions ----
    JsonObject sendCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        return ok("发送成功", null);
    }

    /** A code is good once: the last one sent to that mobile. */
    boolean useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    JsonObject login(Req r) {
        String mobile = r.s("mobile"), openid = r.s("openid");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        Member m = byMobile(mobile);
        Member owner = openid.isEmpty() ? null : byOpenid(openid);
        if (owner != null && owner != m) return fail("该微信已绑定其他手机号");
        if (!useCode(mobile, r.s("smsCode"))) return fail("验证码错误");
        String operate = m == null ? "register" : "login";
        m = signIn(mobile);
        if (!openid.isEmpty()) m.openid = openid;
        if (!r.s("registrationId").isEmpty()) m.registrationId = r.s("registrationId");
        return ok("登录成功", obj("userToken", m.token, "memberId", m.id, "mobile", m.mobile, "operate", operate));
    }

    /** Finds or creates the member and gives it a new token; any older token stops working. */
    Member signIn(String mobile) {
        Member m = byMobile(mobile);
        if (m == null) {
            m = new Member();
            m.id = nextMemberId++;
            m.mobile = mobile;
            m.name = "用户" + mobile.substring(mobile.length() - 4);
            m.avatar = base + "/files/avatar" + m.id + ".png";
            do { m.inviteCode = inviteCode(); } while (byInviteCode(m.inviteCode) != null);
            members.put(m.id, m);
            credit(m, "register", REGISTER_GIFT, "注册好礼", m.avatar);
        }
        if (m.token != null) tokens.remove(m.token);
        m.token = hex(16);
        tokens.put(m.token, m);
        return m;
    }

    String inviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    JsonObject deleteAccount(Member m) {
        members.remove(m.id);
        tokens.remove(m.token);
        codes.remove(m.mobile);
        return ok("注销成功", null);
    }

    JsonObject changeMobile(Member m, Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (mobile.equals(m.mobile)) return fail("新手机号不能与原手机号相同");
        if (byMobile(mobile) != null) return fail("该手机号已被注册");
        if (!useCode(mobile, r.s("smsCode"))) return fail("验证码错误");
        m.mobile = mobile;
        return ok("更换成功", null);
    }

    JsonObject bindWechat(Member m, Req r) {
        String openid = r.s("openid");
        if (openid.isEmpty()) return fail("微信授权失败");
        Member owner = byOpenid(openid);
        if (owner != null && owner != m) return fail("该微信已绑定其他账号");
        m.openid = openid;
        return ok("绑定成功", null);
    }

    // ---- profile, team, invites ----
    JsonObject supplement(Member m, Req r) {
        String name = r.p("name"), avatar = r.p("avatar");
        if (name != null) {
            name = name.trim();
            if (name.length() < 2 || name.length() > 10) return fail("昵称在2到10位之间");
            m.name = name;
        }
        if (avatar != null && !avatar.trim().isEmpty()) m.avatar = avatar.trim();
        return ok("修改成功", null);
    }

    List<Member> teamOf(Member m) {
        List<Member> team = new ArrayList<>();
        for (Member x : members.values()) if (x.inviterId == m.id) team.add(x);
        return team;
    }
    int residue(Member m) { return Math.max(0, MAX_INVITES - teamOf(m).size()); }

    JsonObject team(Member m) {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        int all = 0, yest = 0;
        for (Member x : teamOf(m)) { all++; if (yesterday.equals(x.invitedOn)) yest++; }
        BigDecimal income = BigDecimal.ZERO, incomeYest = BigDecimal.ZERO;
        for (Income i : m.incomes) {
            if (!i.type.equals("share") && !i.type.equals("low_view")) continue;
            income = income.add(new BigDecimal(i.money));
            if (yesterday.equals(i.date)) incomeYest = incomeYest.add(new BigDecimal(i.money));
        }
        return ok("成功", obj("teamUserNum", all, "teamIncome", money(income), "teamUserNumYest", yest, "teamIncomeYest", money(incomeYest)));
    }

    JsonObject bindInviteCode(Member m, Req r) {
        String code = r.s("inviteCode");
        if (!m.inviterCode.isEmpty()) return fail("您已绑定过邀请码");
        if (code.isEmpty()) return fail("请输入邀请码");
        Member inviter = byInviteCode(code);
        if (inviter == null) return fail("邀请码不存在");
        if (inviter == m) return fail("不能填写自己的邀请码");
        if (residue(inviter) == 0) return fail("该邀请码的邀请名额已用完");
        m.inviterCode = inviter.inviteCode;
        m.inviterId = inviter.id;
        m.invitedOn = LocalDate.now();
        credit(inviter, "share", INVITE_REWARD, m.name, m.avatar);
        return ok("绑定成功", null);
    }

    // ---- money ----
    void credit(Member m, String type, BigDecimal amount, String name, String avatar) {
        Income i = new Income();
        i.type = type; i.money = money(amount); i.name = name; i.avatar = avatar;
        i.createTime = now(); i.date = LocalDate.now();
        m.incomes.add(i);
        m.balance = m.balance.add(amount);
        m.totalIncome = m.totalIncome.add(amount);
    }

    /** Newest first; type null = all. */
    static List<Income> incomes(Member m, String type) {
        List<Income> rows = new ArrayList<>();
        for (Income i : m.incomes) if (type == null || type.equals(i.type)) rows.add(i);
        Collections.reverse(rows);
        return rows;
    }

    JsonObject withdraw(Member m, Req r) {
        if (m.password == null || !m.password.equals(r.s("password"))) return answer(7001, "支付密码错误", null);
        BigDecimal amount;
        try { amount = new BigDecimal(r.s("money")); } catch (NumberFormatException e) { return fail("请输入正确的提现金额"); }
        if (amount.signum() <= 0 || amount.scale() > 2) return fail("请输入正确的提现金额");
        if (amount.compareTo(m.balance) > 0) return fail("余额不足");
        String channel = r.s("channel"), account = account(m, channel);
        if (account.isEmpty()) return fail("请先绑定提现账户");
        Withdrawal w = new Withdrawal();
        w.money = money(amount); w.payType = channel; w.account = account; w.createTime = now(); w.status = "审核中";
        m.withdrawals.add(w);
        m.balance = m.balance.subtract(amount);
        return ok("提现申请已提交", null);
    }

    static String account(Member m, String payType) {
        return "alipay".equals(payType) ? m.aliAccount : "bank".equals(payType) ? m.debitCard : "";
    }

    JsonObject bindAccount(Member m, Req r) {
        String type = r.s("payType"), account = r.s("withdrawAccount");
        if (!type.equals("alipay") && !type.equals("bank")) return fail("请选择账户类型");
        if (account.isEmpty()) return fail("请输入账号");
        if (!account(m, type).isEmpty()) return fail(type.equals("alipay") ? "只能绑定一个支付宝账号" : "只能绑定一个银行卡账号");
        if (type.equals("alipay")) m.aliAccount = account; else m.debitCard = account;
        if (m.defaultPay.isEmpty()) m.defaultPay = type;
        return ok("添加成功", null);
    }

    JsonObject deleteAccount(Member m, String type) {
        if (account(m, type).isEmpty()) return fail("账户不存在");
        if (type.equals("alipay")) m.aliAccount = ""; else m.debitCard = "";
        if (type.equals(m.defaultPay)) {
            String other = type.equals("alipay") ? "bank" : "alipay";
            m.defaultPay = account(m, other).isEmpty() ? "" : other;
        }
        return ok("删除成功", null);
    }

    // ---- real-name check ----
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    JsonObject faceSubmit(Member m, Req r) {
        String name = r.s("realName"), id = r.s("idCard");
        // A refusal still carries the data object (empty values): the app reads it whatever errcode says.
        JsonObject none = obj("faceId", "", "agreementNo", "", "openApiNonce", "", "openApiUserId", "", "openApiSign", "");
        if (name.isEmpty()) return answer(FAIL, "请输入真实姓名", none);
        if (!idCardValid(id)) return answer(FAIL, "身份证号码不正确", none);
        m.pendingAgreement = "AG" + System.currentTimeMillis() + hex(4);
        m.pendingName = name;
        m.pendingIdCard = id.toUpperCase();
        String nonce = hex(16), userId = String.valueOf(m.id);
        // In this stub, faceId is random hex and openApiSign is a SHA-1 of agreementNo, nonce and
        // member id, all made locally; the face-verification SDK expects a faceId issued by its
        // provider's server for the submitted name and ID number.
        return ok("提交成功", obj("faceId", hex(16), "agreementNo", m.pendingAgreement, "openApiNonce", nonce,
                "openApiUserId", userId, "openApiSign", sha1(m.pendingAgreement + nonce + userId)));
    }

    // ---- ads ----
    JsonObject adItem(Ad ad, Member m) {
        return obj("publishDetailId", ad.publishDetailId, "title", ad.title, "content", ad.content, "name", ad.name,
                "logoUrl", ad.logoUrl, "address", ad.address, "money", ad.money, "mediaType", ad.mediaType,
                "firstFrame", ad.firstFrame, "isFavorite", m != null && m.favorites.contains(ad.publishDetailId) ? "1" : "0");
    }

    JsonObject listAds(Member m, Req r) {
        String type = r.s("type");
        List<Ad> rows = new ArrayList<>();
        for (Ad ad : ads.values()) if (ad.lists.contains(type)) rows.add(ad);
        if (type.equals("NEW")) rows.sort((a, b) -> b.publishDetailId - a.publishDetailId);
        return ok("成功", page(rows, r, ad -> adItem(ad, m)));
    }

    int count(Predicate<Member> p) {
        int n = 0;
        for (Member x : members.values()) if (p.test(x)) n++;
        return n;
    }

    JsonObject detail(Member m, Req r) {
        Ad ad = ads.get(r.i("publishDetailId", -1));
        if (ad == null) return fail("广告不存在");
        int id = ad.publishDetailId;
        List<String> records = new ArrayList<>(ad.rewardLog);
        Collections.shuffle(records, random);
        if (records.size() > 5) records = records.subList(0, 5);
        if (records.isEmpty()) records = seed.notices;
        return ok("成功", obj("title", ad.title, "content", ad.content, "logoUrl", ad.logoUrl, "name", ad.name, "address", ad.address,
                "likeNum", ad.likeNum + count(x -> x.likes.contains(id)),
                "favoriteNum", ad.favoriteNum + count(x -> x.favorites.contains(id)),
                "likeStatus", m.likes.contains(id) ? "true" : "false",
                "favoriteStatus", m.favorites.contains(id) ? "true" : "false",
                "promotionType", ad.promotionType, "outLink", ad.outLink, "contactPhone", ad.contactPhone,
                "androidLink", ad.androidLink, "imageUrl", ad.imageUrl, "videoUrl", ad.videoUrl, "firstFrame", ad.firstFrame,
                "videoDuration", ad.videoDuration, "randomRecord", strings(records)));
    }

    JsonObject collect(Member m, Req r) {
        Ad ad = ads.get(r.i("publishDetailId", -1));
        if (ad == null) return fail("广告不存在");
        int id = ad.publishDetailId;
        switch (r.s("type")) {
            case "like":
                if (!m.likes.remove(id)) m.likes.add(id);
                return ok(m.likes.contains(id) ? "点赞成功" : "取消点赞成功", null);
            case "favorite":
                if (!m.favorites.remove(id)) m.favorites.add(id);
                return ok(m.favorites.contains(id) ? "收藏成功" : "取消收藏成功", null);
            case "browse":
                m.browse.remove(id);
                m.browse.put(id, now());
                return ok("成功", null);
        }
        return fail("操作类型错误");
    }

    JsonObject listBrowse(Member m, Req r) {
        List<Integer> ids = new ArrayList<>("favorite".equals(r.s("type")) ? m.favorites : m.browse.keySet());
        Collections.reverse(ids);
        List<Ad> rows = new ArrayList<>();
        for (Integer id : ids) if (ads.containsKey(id)) rows.add(ads.get(id));
        return ok("成功", page(rows, r, ad -> adItem(ad, m)));
    }

    /** 90002 real-name check first, 6002 already rewarded (open without reward), 6001 quota used up. */
    JsonObject condition(Member m, Ad ad) {
        if (ad.needRealName && !m.verified) return answer(90002, "请先完成实名认证", null);
        if (m.rewardedAds.contains(ad.publishDetailId)) return answer(6002, "您已领取过该广告的奖励", null);
        if (ad.rewarded >= ad.rewardQuota) return answer(6001, "该广告的奖励已被领完", null);
        return ok("成功", null);
    }

    JsonObject question(Req r) {
        Ad ad = ads.get(r.i("publishDetailId", -1));
        if (ad == null) return fail("广告不存在");
        JsonArray options = new JsonArray();
        for (Option o : ad.question.options) options.add(obj("id", o.id, "option", o.option));
        return ok("成功", obj("questionId", ad.question.questionId, "question", ad.question.question, "list", options));
    }

    JsonObject checkAnswer(Member m, Req r) {
        Ad ad = ads.get(r.i("publishDetailId", -1));
        if (ad == null || ad.question.questionId != r.i("questionId", -1)) return fail("题目不存在");
        if (ad.needRealName && !m.verified) return answer(90002, "请先完成实名认证", null);
        if (m.rewardedAds.contains(ad.publishDetailId) || ad.rewarded >= ad.rewardQuota) return answer(6001, "奖励已领完", null);
        int optionId = r.i("optionId", -1);
        Option chosen = null;
        for (Option o : ad.question.options) if (o.id == optionId) chosen = o;
        if (chosen == null || !chosen.right) return answer(60001, "回答错误", null);
        BigDecimal amount = new BigDecimal(ad.money);
        credit(m, "view", amount, ad.name, ad.logoUrl);
        m.rewardedAds.add(ad.publishDetailId);
        ad.rewarded++;
        ad.rewardLog.add("用户" + mask(m.mobile) + " 获得" + money(amount) + "元奖励");
        Member inviter = members.get(m.inviterId);
        BigDecimal share = amount.multiply(LOW_VIEW_RATE).setScale(2, RoundingMode.DOWN);
        if (inviter != null && share.signum() > 0) credit(inviter, "low_view", share, m.name, m.avatar);
        return ok("回答正确，奖励已到账", null);
    }

    // ---- comments ----
    JsonObject listComments(Req r) {
        Ad ad = ads.get(r.i("publishDetailId", -1));
        if (ad == null) return fail("广告不存在");
        List<Comment> rows = new ArrayList<>(ad.comments);
        Collections.reverse(rows);
        return ok("成功", page(rows, r, c -> obj("id", c.id, "name", c.name, "avatar", c.avatar, "comment", c.comment,
                "createTime", c.createTime, "totalReplyNum", c.replies.size())));
    }

    JsonObject insertComment(Member m, Req r) {
        Ad ad = ads.get(r.i("publishDetailId", -1));
        if (ad == null) return fail("广告不存在");
        String text = r.s("comment");
        if (text.isEmpty()) return fail("评论内容不能为空");
        Comment c = new Comment();
        c.id = nextCommentId++; c.name = m.name; c.avatar = m.avatar; c.comment = text; c.createTime = now();
        ad.comments.add(c);
        comments.put(c.id, c);
        return ok("评论成功", null);
    }

    JsonObject insertReply(Member m, Req r) {
        Comment c = comments.get(r.i("commentId", -1));
        if (c == null) return fail("评论不存在");
        String text = r.s("reply");
        if (text.isEmpty()) return fail("回复内容不能为空");
        Reply x = new Reply();
        x.name = m.name; x.avatar = m.avatar; x.reply = text; x.createTime = now();
        c.replies.add(x);
        return ok("回复成功", null);
    }
}
