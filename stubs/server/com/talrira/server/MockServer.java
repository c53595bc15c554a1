/*
 * Stand-in for the platform's backend, which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver, in-process on a free loopback port. It serves the JSON endpoints the app
 * posts to, matched by the path's tail (the app's hosts and prefixes are placeholders), on a fresh
 * in-memory copy of seed.json per start. Form bodies and query strings are both read.
 */
package com.talrira.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MockServer {

	/** The app's CryptoUtils.KEY: AES/ECB/PKCS5Padding, Base64 text. */
	private static final String KEY = "talrira.app.key!";
	private static final String PHONE = "((13|14|15|17|18)\\d)\\d{8}";
	private static final String LOGIN_NAME = "[A-Za-z0-9_\\-\u4e00-\u9fa5\uf900-\ufa2d]{4,20}";
	private static final String TIME = "yyyy-MM-dd HH:mm:ss", DAY = "yyyy-MM-dd", DOT_DAY = "yyyy.MM.dd";
	/** Seed fields holding a day offset from the start, and the text form each takes. */
	private static final Map<String, String> DATES = Map.of("lendTime", TIME, "changeTime", TIME,
			"createDate", DOT_DAY, "endDate", DOT_DAY, "regTime", DAY);
	private static final String[] LISTS = {"customerThumbnail", "customerFileName", "enterpriseThumbnail",
			"enterpriseFileName", "authInfo"};

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final long t0 = System.currentTimeMillis();
	private final Random random = new SecureRandom();
	private final JsonObject db;
	private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	private final Map<String, Map.Entry<String, Long>> tokens = new HashMap<>();
	private final Map<String, Function<Map<String, String>, JsonObject>> routes = new LinkedHashMap<>();
	private HttpServer http;

	private MockServer() throws IOException {
		try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/com/talrira/server/seed.json"), UTF_8)) {
			db = new JsonParser().parse(r).getAsJsonObject();
		}
		for (String name : new String[] {"users", "lends", "flows", "vouchers"}) {
			for (JsonObject o : list(name)) {
				for (Map.Entry<String, String> d : DATES.entrySet()) {
					if (o.has(d.getKey())) {
						o.addProperty(d.getKey(), at(o.get(d.getKey()).getAsDouble(), d.getValue()));
					}
				}
			}
		}
		for (JsonObject loan : list("loans")) {
			loan.addProperty("popenTime", t0 + (long) (loan.get("opensIn").getAsDouble() * 86400000));
			for (String k : LISTS) {
				if (!loan.has(k)) {
					loan.add(k, new JsonArray());
				}
			}
		}
		routes.put("user/login", this::login);
		routes.put("user/regist/getRegisterMsg", this::registerMsg);
		routes.put("user/regist/register", this::register);
		routes.put("person/singlePersonInformation", auth(this::person));
		routes.put("person/identityAuthentication", auth(this::identity));
		routes.put("indexLoanApplication", this::recommend);
		routes.put("indexInfo", this::indexInfo);
		routes.put("indexBanner", p -> ok(rows(db.getAsJsonArray("banners"))));
		routes.put("version", p -> ok(db.get("version")));
		routes.put("finance/loanList", this::loanList);
		routes.put("finance/bidding", this::bidding);
		routes.put("finance/getLender", this::lenders);
		routes.put("finance/getCreditRightList", auth(this::creditRights));
		routes.put("finance/getCreditRightDetail", auth(this::creditRight));
		routes.put("person/account/overview", auth(this::overview));
		routes.put("bankcard/to_bankcard_list", auth(this::bankCard));
		routes.put("person/fundManageList", auth(this::fundList));
		routes.put("person/fundManageInfo", auth(this::fundInfo));
		routes.put("person/voucherList", auth(this::vouchers));
		routes.put("feedback", this::feedback);
		routes.put("person/invite_friends_list", auth(this::friends));
		routes.put("person/to_invite_friends", auth(this::inviteCode));
	}

	public static MockServer start() {
		try {
			MockServer server = new MockServer();
			server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.http.createContext("/", server::serve);
			server.http.start();
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The in-memory seed data this server answers from, for a test to change. */
	public JsonObject seed() {
		return db;
	}

	/** The SMS code last issued for that phone, as the SMS gateway would deliver it. */
	public String lastSmsCode(String mobileNo) {
		return smsCodes.get(mobileNo);
	}

	private void serve(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		form(ex.getRequestURI().getRawQuery(), p);
		try (InputStream in = ex.getRequestBody()) {
			form(new String(in.readAllBytes(), UTF_8), p);
		}
		String path = ex.getRequestURI().getPath();
		JsonObject res = err("NOT_FOUND", "接口不存在");
		int status = 404;
		try {
			synchronized (this) {
				for (Map.Entry<String, Function<Map<String, String>, JsonObject>> r : routes.entrySet()) {
					if (path.endsWith("/" + r.getKey())) {
						res = r.getValue().apply(p);
						status = 200;
						break;
					}
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			res = err("SERVER_ERROR", "服务器内部错误");
			status = 500;
		}
		byte[] out = gson.toJson(res).getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(out);
		}
	}

	// ---- user, login, register

	private JsonObject login(Map<String, String> p) {
		String name = decrypt(p.get("loginName")), pass = decrypt(p.get("loginPass"));
		JsonObject u = null;
		for (JsonObject o : list("users")) {
			if (s(o, "loginName").equals(name) || s(o, "mobileNo").equals(name)) {
				u = o;
			}
		}
		if (u == null || !s(u, "password").equals(pass)) {
			return err("LOGIN_FAILED", "用户名或密码错误");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		long seconds = db.get("tokenSeconds").getAsLong();
		tokens.put(token, Map.entry(s(u, "loginName"), System.currentTimeMillis() + seconds * 1000));
		JsonObject d = new JsonObject();
		d.addProperty("userToken", token);
		d.addProperty("userTokenTime", String.valueOf(seconds));
		return ok(d);
	}

	private JsonObject registerMsg(Map<String, String> p) {
		String mobile = p.getOrDefault("mobileNo", "");
		if (!mobile.matches(PHONE)) {
			return err("MOBILE_INVALID", "手机号码格式不正确");
		}
		if (find("users", "mobileNo", mobile) != null) {
			return err("MOBILE_EXISTS", "该手机号已注册");
		}
		// The code only goes into smsCodes for lastSmsCode to read back, and no message leaves the
		// process. The success answer still reports it as sent, which a backend behind a real SMS
		// gateway would do only after sending, so a test must take the code from the server object
		// rather than from a phone.
		smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
		return ok(gson.toJsonTree("短信验证码已发送"));
	}

	private JsonObject register(Map<String, String> p) {
		String name = p.getOrDefault("loginName", ""), mobile = p.getOrDefault("mobileNo", "");
		String pass = p.getOrDefault("loginPass", ""), invite = p.getOrDefault("inviteCode", "");
		if (!mobile.matches(PHONE)) {
			return err("MOBILE_INVALID", "手机号码格式不正确");
		}
		String code = smsCodes.get(mobile);
		if (code == null || !code.equals(p.get("validCode"))) {
			return err("VALID_CODE_ERROR", "验证码错误");
		}
		if (!name.matches(LOGIN_NAME) || name.matches(PHONE)) {
			return err("LOGIN_NAME_INVALID", "用户名格式不正确");
		}
		if (find("users", "loginName", name) != null) {
			return err("LOGIN_NAME_EXISTS", "该用户名已被注册");
		}
		if (find("users", "mobileNo", mobile) != null) {
			return err("MOBILE_EXISTS", "该手机号已注册");
		}
		if (!pass.matches("[0-9A-Za-z]{6,16}")) {
			return err("PASSWORD_INVALID", "密码须为6-16位字母或数字");
		}
		JsonObject inviter = invite.isEmpty() ? null : find("users", "inviteCode", invite);
		if (!invite.isEmpty() && inviter == null) {
			return err("INVITE_CODE_INVALID", "邀请码不存在");
		}
		String own;
		do {
			own = String.format("%06X", random.nextInt(0x1000000));
		} while (find("users", "inviteCode", own) != null);
		JsonObject u = new JsonObject();
		u.addProperty("loginName", name);
		u.addProperty("mobileNo", mobile);
		u.addProperty("password", pass);
		u.addProperty("realName", "");
		u.addProperty("idCardNo", "");
		u.addProperty("inviteCode", own);
		u.addProperty("invitedBy", inviter == null ? "" : s(inviter, "loginName"));
		u.addProperty("regTime", at(0, DAY));
		db.getAsJsonArray("users").add(u);
		return ok(gson.toJsonTree("注册成功"));
	}

	private JsonObject person(JsonObject u, Map<String, String> p) {
		JsonObject d = new JsonObject();
		for (String k : new String[] {"loginName", "mobileNo", "realName"}) {
			d.addProperty(k, s(u, k));
		}
		String id = s(u, "idCardNo");
		d.addProperty("idCardNo", id.length() < 8 ? id
				: id.substring(0, 3) + "*".repeat(id.length() - 7) + id.substring(id.length() - 4));
		return ok(d);
	}

	private JsonObject identity(JsonObject u, Map<String, String> p) {
		String id = String.valueOf(decrypt(p.get("idCard"))), name = String.valueOf(decrypt(p.get("trueName")));
		if (!name.matches("[\u4e00-\u9fa5·]{2,20}")) {
			return err("NAME_INVALID", "真实姓名格式错误");
		}
		if (!id.matches("\\d{17}[\\dXx]")) {
			return err("ID_INVALID", "身份证号码格式错误");
		}
		u.addProperty("realName", name);
		u.addProperty("idCardNo", id.toUpperCase());
		return ok(gson.toJsonTree("认证成功"));
	}

	// ---- home

	private JsonObject recommend(Map<String, String> p) {
		for (JsonObject loan : list("loans")) {
			JsonObject v = loanView(loan);
			if (v.get("begin").getAsBoolean() && "3".equals(s(v, "applicationState"))) {
				return ok(v);
			}
		}
		return err("NO_LOAN", "暂无可投借款");
	}

	private JsonObject indexInfo(Map<String, String> p) {
		JsonObject u = user(p);
		BigDecimal bought = BigDecimal.ZERO, profit = BigDecimal.ZERO;
		for (JsonObject lend : list("lends")) {
			if (u == null || s(lend, "user").equals(s(u, "loginName"))) {
				JsonObject r = right(lend).getAsJsonObject("creditorRightsDetail");
				bought = bought.add(n(lend, "amount"));
				profit = profit.add(n(r, "receivedProfit"));
			}
		}
		JsonObject d = new JsonObject();
		d.addProperty("isLogined", u != null);
		d.addProperty("allBuyBalance", money(bought));
		d.addProperty("allProfit", money(profit));
		return ok(d);
	}

	// ---- loans

	private JsonObject loanList(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject loan : list("loans")) {
			rows.add(loanView(loan));
		}
		return ok(page(rows, p, 20));
	}

	private JsonObject bidding(Map<String, String> p) {
		JsonObject loan = find("loans", "loanApplicationId", p.get("loanApplicationNo"));
		return loan == null ? err("LOAN_NOT_FOUND", "借款不存在") : ok(loanView(loan));
	}

	private JsonObject lenders(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject lend : newestFirst(list("lends"), "lendTime")) {
			if (s(lend, "loan").equals(p.get("loanApplicationId"))) {
				String name = s(lend, "user");
				JsonObject r = new JsonObject();
				r.addProperty("lenderName", name.substring(0, Math.min(3, name.length())) + "***");
				r.addProperty("lendAmount", s(lend, "amount"));
				r.addProperty("lendTime", s(lend, "lendTime"));
				rows.add(r);
			}
		}
		return ok(page(rows, p, 10));
	}

	/** The loan as the list and the detail screens read it, with its amounts and state derived from its lends. */
	private JsonObject loanView(JsonObject loan) {
		JsonObject v = loan.deepCopy();
		BigDecimal total = n(loan, "totalAmountOfLoan"), invested = BigDecimal.ZERO;
		for (JsonObject lend : list("lends")) {
			if (s(lend, "loan").equals(s(loan, "loanApplicationId"))) {
				invested = invested.add(n(lend, "amount"));
			}
		}
		BigDecimal remain = total.subtract(invested);
		long wait = loan.get("popenTime").getAsLong() - System.currentTimeMillis();
		v.addProperty("confirmBalance", invested.toPlainString());
		v.addProperty("remain", remain.toPlainString());
		v.addProperty("maxBuyBalanceNow", remain.min(n(loan, "maxBuyBalance")).toPlainString());
		v.addProperty("ratePercent", invested.multiply(BigDecimal.valueOf(100))
				.divide(total, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
		v.addProperty("expectProfit", plain(n(loan, "annualRate").multiply(n(loan, "cycleCount"))
				.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP)));
		v.addProperty("begin", wait <= 0);
		v.addProperty("secondBetwween", Math.max(0, wait / 1000));
		if ("3".equals(s(loan, "applicationState")) && remain.signum() <= 0) {
			v.addProperty("applicationState", "4");
		}
		return v;
	}

	// ---- creditor rights (a user's lends) and their repayment plans

	private JsonObject creditRights(JsonObject u, Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject lend : newestFirst(list("lends"), "lendTime")) {
			if (s(lend, "user").equals(s(u, "loginName"))) {
				JsonObject r = right(lend).getAsJsonObject("creditorRightsDetail");
				if (s(r, "creditorRightsStatus").equals(p.get("creditorRightsStatus"))) {
					rows.add(r);
				}
			}
		}
		return ok(page(rows, p, 20));
	}

	private JsonObject creditRight(JsonObject u, Map<String, String> p) {
		JsonObject lend = find("lends", "id", p.get("creditorRightsId"));
		if (lend == null || !s(lend, "user").equals(s(u, "loginName"))) {
			return err("NOT_FOUND", "债权不存在");
		}
		return ok(right(lend));
	}

	/** Monthly interest, principal at the end; instalments whose day has passed count as repaid. */
	private JsonObject right(JsonObject lend) {
		JsonObject loan = find("loans", "loanApplicationId", s(lend, "loan"));
		BigDecimal amount = n(lend, "amount"), profit = BigDecimal.ZERO, received = BigDecimal.ZERO, waiting = BigDecimal.ZERO;
		BigDecimal interest = amount.multiply(n(loan, "annualRate")).divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP);
		int months = Integer.parseInt(s(loan, "cycleCount"));
		LocalDateTime bought = LocalDateTime.parse(s(lend, "lendTime"), DateTimeFormatter.ofPattern(TIME));
		String next = "";
		JsonArray plan = new JsonArray();
		for (int i = 1; i <= months; i++) {
			LocalDateTime day = bought.plusMonths(i);
			BigDecimal capital = i == months ? amount : BigDecimal.ZERO, all = capital.add(interest);
			boolean paid = day.isBefore(LocalDateTime.now());
			JsonObject r = new JsonObject();
			r.addProperty("sectionCode", String.valueOf(i));
			r.addProperty("repaymentDayPlanned", day.format(DateTimeFormatter.ofPattern(DAY)));
			r.addProperty("shouldCapital2", plain(capital));
			r.addProperty("shouldInterest2", plain(interest));
			r.addProperty("defaultInterest", "0.00");
			r.addProperty("shouldFee", "0.00");
			r.addProperty("allBackMoney", plain(all));
			r.addProperty("factMoney", paid ? plain(all) : "0.00");
			r.addProperty("rightsDetailState", paid ? "已回款" : "未回款");
			plan.add(r);
			profit = profit.add(interest);
			if (paid) {
				received = received.add(interest);
			} else {
				waiting = waiting.add(all);
				next = next.isEmpty() ? s(r, "repaymentDayPlanned") : next;
			}
		}
		boolean repaying = waiting.signum() > 0;
		JsonObject d = new JsonObject();
		d.addProperty("creditorRightsId", s(lend, "id"));
		d.addProperty("creditorRightsName", s(loan, "loanApplicationTitle"));
		d.addProperty("creditorRightsStatus", repaying ? "1" : "0");
		d.addProperty("rightsState", repaying ? "回款中" : "已结清");
		d.addProperty("expireDays", String.valueOf(Math.max(0,
				ChronoUnit.DAYS.between(LocalDate.now(), bought.plusMonths(months).toLocalDate()))));
		for (String k : new String[] {"annualRate", "cycleCount", "loanLoginName"}) {
			d.addProperty(k, s(loan, k));
		}
		d.addProperty("repayMentMethod", s(loan, "repayMethod"));
		d.addProperty("buyPrice", plain(amount));
		d.addProperty("buyDate", bought.format(DateTimeFormatter.ofPattern(DAY)));
		d.addProperty("expectProfit", plain(profit));
		d.addProperty("receivedProfit", plain(received));
		d.addProperty("currentPayDate", next);
		d.addProperty("factBalance", plain(repaying ? amount : BigDecimal.ZERO));
		d.addProperty("waitTotalpayMent", plain(waiting));
		JsonObject res = new JsonObject();
		res.add("creditorRightsDetail", d);
		res.add("repaymentList", plan);
		return res;
	}

	// ---- assets: overview, bank card, fund flow, vouchers

	private JsonObject overview(JsonObject u, Map<String, String> p) {
		BigDecimal[] balance = balances(u);
		BigDecimal waiting = BigDecimal.ZERO, profit = BigDecimal.ZERO, vouchers = BigDecimal.ZERO;
		for (JsonObject lend : list("lends")) {
			if (s(lend, "user").equals(s(u, "loginName"))) {
				JsonObject r = right(lend).getAsJsonObject("creditorRightsDetail");
				waiting = waiting.add(n(r, "waitTotalpayMent"));
				profit = profit.add(n(r, "receivedProfit"));
			}
		}
		for (JsonObject v : vouchersOf(u)) {
			vouchers = "0".equals(s(v, "status")) ? vouchers.add(n(v, "amount")) : vouchers;
		}
		JsonObject d = new JsonObject();
		d.addProperty("availValue2", money(balance[0]));
		d.addProperty("frozeValue2", money(balance[1]));
		d.addProperty("capitalRecive", money(waiting));
		d.addProperty("allProfit", money(profit));
		d.addProperty("voucherValue", money(vouchers));
		d.addProperty("netAsset", money(balance[0].add(balance[1]).add(waiting)));
		return ok(d);
	}

	private JsonObject bankCard(JsonObject u, Map<String, String> p) {
		JsonObject card = u.has("bankCard") ? u.getAsJsonObject("bankCard") : new JsonObject();
		String no = s(card, "cardNo");
		JsonObject d = new JsonObject();
		d.addProperty("encryptCardNo", no.isEmpty() ? "" : no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4));
		d.addProperty("customerCardId", card.has("customerCardId") ? card.get("customerCardId").getAsInt() : 0);
		d.addProperty("bankCode", card.has("bankCode") ? card.get("bankCode").getAsInt() : 0);
		d.addProperty("bankName", s(card, "bankName"));
		d.addProperty("bankLogo", s(card, "bankLogo"));
		return ok(d);
	}

	/** Flow types: 1 收入, 2 支出, 4 冻结, 5 解冻; "0" lists them all. */
	private JsonObject fundList(JsonObject u, Map<String, String> p) {
		balances(u);
		String type = p.getOrDefault("flowType", "0");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject f : newestFirst(flowsOf(u), "changeTime")) {
			if ("0".equals(type) || s(f, "flowType").equals(type)) {
				rows.add(flowView(f));
			}
		}
		return ok(page(rows, p, 20));
	}

	private JsonObject fundInfo(JsonObject u, Map<String, String> p) {
		balances(u);
		for (JsonObject f : flowsOf(u)) {
			if (s(f, "hisId").equals(p.get("hisId"))) {
				return ok(flowView(f));
			}
		}
		return err("NOT_FOUND", "记录不存在");
	}

	private JsonObject flowView(JsonObject f) {
		String type = s(f, "flowType");
		JsonObject v = new JsonObject();
		for (String k : new String[] {"hisId", "busType", "changeTime", "desc", "valueAfter2"}) {
			v.addProperty(k, s(f, k));
		}
		v.addProperty("busTypeStr", s(f, "busType"));
		v.addProperty("changeTypeStr", Map.of("1", "收入", "2", "支出", "4", "冻结", "5", "解冻").get(type));
		v.addProperty("changeValue2", money(n(f, "amount")));
		v.addProperty("frozenOrThaw", "4".equals(type) || "5".equals(type) ? money(n(f, "amount")) : "0.00");
		return v;
	}

	/** Runs the user's flows in time order: sets each one's balance after, returns {available, frozen}. */
	private BigDecimal[] balances(JsonObject u) {
		BigDecimal avail = BigDecimal.ZERO, frozen = BigDecimal.ZERO;
		List<JsonObject> flows = newestFirst(flowsOf(u), "changeTime");
		for (int i = flows.size() - 1; i >= 0; i--) {
			JsonObject f = flows.get(i);
			BigDecimal a = n(f, "amount");
			String type = s(f, "flowType");
			avail = "1".equals(type) || "5".equals(type) ? avail.add(a) : avail.subtract(a);
			frozen = "4".equals(type) ? frozen.add(a) : "5".equals(type) ? frozen.subtract(a) : frozen;
			f.addProperty("valueAfter2", money(avail));
		}
		return new BigDecimal[] {avail, frozen};
	}

	/** state -1 all, 0 usable, 1 used or expired; an unused voucher past its end date shows as "2". */
	private JsonObject vouchers(JsonObject u, Map<String, String> p) {
		String state = p.getOrDefault("state", "-1");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject v : newestFirst(vouchersOf(u), "createDate")) {
			if ("-1".equals(state) || "0".equals(state) == "0".equals(s(v, "status"))) {
				rows.add(v);
			}
		}
		return ok(page(rows, p, 10));
	}

	private List<JsonObject> vouchersOf(JsonObject u) {
		String today = at(0, DOT_DAY);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject v : list("vouchers")) {
			if (s(v, "user").equals(s(u, "loginName"))) {
				JsonObject r = new JsonObject();
				for (String k : new String[] {"status", "usageScenario", "amount", "remark", "createDate", "endDate"}) {
					r.addProperty(k, s(v, k));
				}
				if ("0".equals(s(v, "status")) && s(v, "endDate").compareTo(today) < 0) {
					r.addProperty("status", "2");
				}
				rows.add(r);
			}
		}
		return rows;
	}

	private List<JsonObject> flowsOf(JsonObject u) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject f : list("flows")) {
			if (s(f, "user").equals(s(u, "loginName"))) {
				rows.add(f);
			}
		}
		return rows;
	}

	// ---- feedback, invitations

	private JsonObject feedback(Map<String, String> p) {
		String contact = p.getOrDefault("contactInfo", ""), text = p.getOrDefault("feedbackInfo", "");
		if (text.isEmpty()) {
			return err("FEEDBACK_EMPTY", "请填写反馈内容");
		}
		if (!contact.matches(PHONE) && !contact.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
			return err("CONTACT_INVALID", "请正确填写联系方式，手机或邮件");
		}
		JsonObject u = user(p), f = new JsonObject();
		f.addProperty("loginName", u == null ? "" : s(u, "loginName"));
		for (String k : new String[] {"contactInfo", "feedbackInfo", "feedbackSource", "systemVersion", "appVersion"}) {
			f.addProperty(k, p.getOrDefault(k, ""));
		}
		f.addProperty("time", at(0, TIME));
		db.getAsJsonArray("feedback").add(f);
		return ok(gson.toJsonTree("提交成功"));
	}

	private JsonObject friends(JsonObject u, Map<String, String> p) {
		JsonArray rows = new JsonArray();
		for (JsonObject f : list("users")) {
			if (s(f, "invitedBy").equals(s(u, "loginName"))) {
				boolean invested = find("lends", "user", s(f, "loginName")) != null;
				JsonObject r = new JsonObject();
				r.addProperty("loginName", s(f, "loginName"));
				r.addProperty("createTime", s(f, "regTime"));
				r.addProperty("inviteAction", invested ? "已投资" : "已注册");
				r.addProperty("platformAward", invested ? s(db, "inviteAward") : "0.00");
				rows.add(r);
			}
		}
		return ok(rows(rows));
	}

	private JsonObject inviteCode(JsonObject u, Map<String, String> p) {
		JsonObject d = new JsonObject();
		d.addProperty("invitecode", s(u, "inviteCode"));
		d.addProperty("inviteURL", s(db, "site") + "/register?inviteCode=" + s(u, "inviteCode"));
		return ok(d);
	}

	// ---- helpers

	/** A missing, unknown or expired token answers needlogin. */
	private Function<Map<String, String>, JsonObject> auth(BiFunction<JsonObject, Map<String, String>, JsonObject> handler) {
		return p -> {
			JsonObject u = user(p);
			return u == null ? err("needlogin", "请重新登录") : handler.apply(u, p);
		};
	}

	private JsonObject user(Map<String, String> p) {
		Map.Entry<String, Long> t = tokens.get(p.get("userToken"));
		return t == null || t.getValue() < System.currentTimeMillis() ? null : find("users", "loginName", t.getKey());
	}

	private static String decrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static JsonObject page(List<JsonObject> rows, Map<String, String> p, int size) {
		int no = Math.max(1, number(p.get("pageNo"), 1)), pageSize = Math.max(1, number(p.get("pageSize"), size));
		JsonArray a = new JsonArray();
		for (int i = (no - 1) * pageSize; i < Math.min(no * pageSize, rows.size()); i++) {
			a.add(rows.get(i));
		}
		JsonObject d = rows(a);
		d.addProperty("pageNo", String.valueOf(no));
		d.addProperty("pageSize", String.valueOf(pageSize));
		d.addProperty("total", String.valueOf(rows.size()));
		return d;
	}

	private static JsonObject rows(JsonArray rows) {
		JsonObject d = new JsonObject();
		d.add("rows", rows);
		return d;
	}

	private static JsonObject ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("result", "success");
		o.add("data", data);
		return o;
	}

	private static JsonObject err(String code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("result", "error");
		o.addProperty("errorCode", code);
		o.addProperty("errorMsg", msg);
		return o;
	}

	private List<JsonObject> list(String name) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : db.getAsJsonArray(name)) {
			l.add(e.getAsJsonObject());
		}
		return l;
	}

	private JsonObject find(String list, String key, String value) {
		for (JsonObject o : list(list)) {
			if (s(o, key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
		rows.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
		return rows;
	}

	private String at(double days, String pattern) {
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(t0 + (long) (days * 86400000)), ZoneId.systemDefault())
				.format(DateTimeFormatter.ofPattern(pattern));
	}

	private static void form(String text, Map<String, String> p) {
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				int i = pair.indexOf('=');
				p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
						i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
			}
		}
	}

	private static int number(String text, int fallback) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static BigDecimal n(JsonObject o, String key) {
		return s(o, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s(o, key));
	}

	private static String plain(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String money(BigDecimal v) {
		return new DecimalFormat("#,##0.00").format(v);
	}
}
