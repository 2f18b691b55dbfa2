package com.yy.givehappy.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yy.givehappy.bean.CommentEx;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.bean.ContactWay;
import com.yy.givehappy.bean.GetUser;
import com.yy.givehappy.bean.GivenAndBorrowDetail;
import com.yy.givehappy.bean.MyComments;
import com.yy.givehappy.bean.MyParkRecords;
import com.yy.givehappy.bean.ProjectComments;
import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.bean.ReleaseProjectDetail;
import com.yy.givehappy.bean.SignInfo;
import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.bean.TAppCommentEx;
import com.yy.givehappy.bean.TAppGivenBorrow;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.bean.TAppPoints;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.bean.Voucher;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 应用后台替身（见 BackendServer）的全部状态和规则，都在内存里，运营数据读自 data.json。
 * 约定（与应用的调用方一致）：
 * - 物品 type：1 赠送、2 借出；goodsType：1 虚拟（链接领取，无予快点）、2 实物（自取，需予快点）。
 * - 发布状态（getReleaseList 的 type）：1 待审核、2 进行中、4 已获取、5 未通过、6 已取消；
 *   审核在 rules.reviewSeconds 秒后自动完成，标题或详情含 rules.bannedWords 的不通过。
 * - 获取记录（getMyGetList 的 type）：1 进行中、2 已完成、3 已取消。
 *   获取实物时扣除物品的予快点（赠送 givePoints，借出 lendPoints），取消时退回，
 *   确认收到后转给发布者；借出的物品由发布者确认归还（queryBack）后重新可借。
 * - 列表每页 10 条；某页为空时返回失败“暂无数据”。
 */
public class BackendState {

    static final int PAGE_SIZE = 10;

    static final int RELEASE_UNDO = 1, RELEASE_DOING = 2, RELEASE_DONE = 4, RELEASE_FAIL = 5, RELEASE_CANCEL = 6;
    static final int GET_DOING = 1, GET_DONE = 2, GET_CANCEL = 3;

    /** 失败应答：code 不为 200，message 是应用显示的文字。 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(500, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Item {
        int id, type, goodsType, userId, points, state, browseNum;
        Integer userType, categoryId, days;
        String pic, link, title, content, time;
        Double lat, lon;
        long created;
    }

    static class GetRecord {
        int id, itemId, userId, state, points;
        boolean returned;
        String time;
    }

    static class Comment {
        int id, itemId, itemType, userId;
        Integer parentId, replyUserId;
        String text, time;
    }

    static class Rules {
        int newUserPoints = 100, signDaily = 10, signRunDays = 7, signRunBonus = 30, givePoints = 10, lendPoints = 30;
        int reviewSeconds = 0;
        List<String> bannedWords = new ArrayList<>();
    }

    static class Data {
        List<TAppCategory> categories = new ArrayList<>();
        List<TAppParks> parks = new ArrayList<>();
        Map<String, String> contents = new HashMap<>();
        JsonObject update = new JsonObject();
        Rules rules = new Rules();
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Data data;
    private String baseUrl = "http://127.0.0.1/";

    private int nextUserId = 1, nextItemId = 1, nextRecordId = 1, nextCommentId = 1;
    private final Map<Integer, TAppUser> users = new LinkedHashMap<>();
    private final Map<String, Integer> userByPhone = new HashMap<>();
    private final Map<String, Integer> userByWx = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();          // 号码#类型 -> 验证码
    private final Map<String, String> lastCodes = new HashMap<>();      // 号码 -> 最近的验证码
    private final List<Item> items = new ArrayList<>();
    private final List<GetRecord> records = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<Integer, List<Integer>> blacklist = new HashMap<>(); // 用户 -> 不再显示的物品
    private final Map<String, String> blacklistReasons = new HashMap<>(); // 用户#物品 -> 理由
    private final List<TAppPoints> pointList = new ArrayList<>();
    private final Map<TAppPoints, Integer> pointOwner = new HashMap<>();
    private final Map<Integer, LocalDate> lastSign = new HashMap<>();
    private final Map<Integer, Integer> signRun = new HashMap<>();
    private final List<MyParkRecords> parkRecords = new ArrayList<>();
    private final Map<MyParkRecords, Integer> parkRecordOwner = new HashMap<>();
    private final List<String> suggestions = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    BackendState(File dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), Data.class);
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** 收到的意见反馈，每条为“时间 用户id: 内容”。 */
    public synchronized List<String> suggestions() {
        return new ArrayList<>(suggestions);
    }

    /** 用户把物品移入黑名单时给的理由（逗号分隔），没有则为 null。 */
    public synchronized String blacklistReason(int userId, int itemId) {
        return blacklistReasons.get(userId + "#" + itemId);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    JsonObject updateInfo() {
        return data.update;
    }

    Object call(String name, Map<String, String> p) {
        review();
        switch (name) {
            case "getCode": return getCode(p.get("mobile"), integer(p, "type"));
            case "login": return login(p.get("account"), p.get("verifycode"));
            case "wxLogin": return wxLogin(p.get("wxId"));
            case "bindPhoneAndWx": return bindPhoneAndWx(p.get("wxId"), p.get("phone"), p.get("verifycode"));
            case "logoutUser": return logoutUser(integer(p, "userId"));
            case "uploadPic": return uploadPic(p.get("fileBase64Code"), p.get("fileExt"));
            case "editUserInfo": return editUserInfo(p);
            case "getUserInfo": return copy(user(integer(p, "userId")), false);
            case "sign": return sign(integer(p, "userId"));
            case "signInfo": return signInfo(integer(p, "userId"));
            case "getPointList": return getPointList(integer(p, "userId"), integer(p, "page"));
            case "getParkList": return page(data.parks, integer(p, "page"));
            case "exchangePark": return exchangePark(integer(p, "parkId"), integer(p, "userId"));
            case "exchangeParkList": return exchangeParkList(integer(p, "userId"), integer(p, "page"));
            case "cancelGet": return cancelGet(integer(p, "userId"), integer(p, "getId"));
            case "cancelRelease": return cancelRelease(integer(p, "userId"), integer(p, "businessId"), integer(p, "type"));
            case "getMyGetList": return getMyGetList(integer(p, "userId"), integer(p, "page"), integer(p, "type"));
            case "getReleaseList": return getReleaseList(integer(p, "userId"), integer(p, "page"), integer(p, "type"));
            case "getReleaseDetail": return getReleaseDetail(integer(p, "businessId"), integer(p, "userId"), integer(p, "type"));
            case "getMyCommentList": return getMyCommentList(integer(p, "userId"), integer(p, "page"));
            case "addSuggest": return addSuggest(integer(p, "userId"), p.get("content"));
            case "intoBlacklist": return intoBlacklist(integer(p, "businessId"), integer(p, "businessType"), integer(p, "userId"), p.get("reason"));
            case "getReleaseContent": return getReleaseContent(integer(p, "type"));
            case "addComment": return addComment(integer(p, "userId"), integer(p, "businessId"), p.get("comment"),
                    integer(p, "type"), integer(p, "lid"), integer(p, "replyUserId"));
            case "getCommentListChild": return getCommentListChild(integer(p, "lid"), integer(p, "page"));
            case "getCommentList": return getCommentList(integer(p, "businessId"), integer(p, "businessType"), integer(p, "page"));
            case "releaseGivenOrBorrow": return release(p);
            case "getCategoryList": return data.categories;
            case "givenAndBorrowList": return givenAndBorrowList(integer(p, "page"), p.get("keywords"), integer(p, "searchType"),
                    integer(p, "categoryId"), decimal(p, "lat"), decimal(p, "lon"), integer(p, "userId"));
            case "givenAndBorrowDetail": return givenAndBorrowDetail(integer(p, "id"), integer(p, "searchType"), decimal(p, "lat"), decimal(p, "lon"));
            case "detailDeductPoints": return detailDeductPoints(integer(p, "givenIdOrBorrowId"), integer(p, "userId"), integer(p, "type"));
            case "detailVoucherUrl": return detailVoucherUrl(integer(p, "givenId"));
            case "queryGet": return queryGet(integer(p, "userId"), integer(p, "getId"));
            case "queryBack": return queryBack(integer(p, "userId"), integer(p, "borrowId"), integer(p, "borrowUserId"));
            default: throw new Fail(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- 登录与用户

    private String getCode(String mobile, Integer type) {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) throw new Fail("请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "#" + type, code);
        lastCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code + "（类型 " + type + "）");
        return "验证码已发送";
    }

    private void checkCode(String mobile, Integer type, String code) {
        String sent = codes.get(mobile + "#" + type);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
        codes.remove(mobile + "#" + type);
    }

    private TAppUser login(String account, String code) {
        if (account == null || account.isEmpty()) throw new Fail("手机号码不能为空");
        checkCode(account, 1, code);
        return userForPhone(account);
    }

    /** 已有用户返回其副本；新号码建立用户，只在这次应答里 newUser 为 true。 */
    private TAppUser userForPhone(String phone) {
        Integer id = userByPhone.get(phone);
        if (id != null) return copy(users.get(id), false);
        TAppUser user = new TAppUser();
        user.setId(nextUserId++);
        user.setNickname("予快用户" + phone.substring(phone.length() - 4));
        user.setMobile(phone);
        user.setPoints(0);
        user.setNewUser(false);
        users.put(user.getId(), user);
        userByPhone.put(phone, user.getId());
        addPoints(user, data.rules.newUserPoints, "新用户注册奖励");
        return copy(user, true);
    }

    private TAppUser wxLogin(String wxId) {
        Integer id = wxId == null ? null : userByWx.get(wxId);
        if (id == null || !users.containsKey(id)) throw new Fail(501, "该微信未绑定手机号");
        return copy(users.get(id), false);
    }

    private TAppUser bindPhoneAndWx(String wxId, String phone, String code) {
        if (wxId == null || wxId.isEmpty()) throw new Fail("微信授权失败");
        if (phone == null || phone.isEmpty()) throw new Fail("手机号码不能为空");
        checkCode(phone, 2, code);
        TAppUser user = userForPhone(phone);
        userByWx.put(wxId, user.getId());
        return user;
    }

    /** 注销账号：删除用户、解除微信绑定，并下架其未完成的发布。 */
    private String logoutUser(Integer userId) {
        TAppUser user = user(userId);
        users.remove(user.getId());
        userByPhone.values().remove(user.getId());
        userByWx.values().remove(user.getId());
        for (Item item : items) {
            if (item.userId == user.getId() && (item.state == RELEASE_UNDO || item.state == RELEASE_DOING)) {
                cancelItem(item);
            }
        }
        return "注销成功";
    }

    private String editUserInfo(Map<String, String> p) {
        TAppUser user = user(integer(p, "userId"));
        if (p.containsKey("nickname")) user.setNickname(p.get("nickname"));
        if (p.containsKey("headpic")) user.setHeadpic(p.get("headpic"));
        if (p.containsKey("gender")) user.setGender(integer(p, "gender"));
        if (p.containsKey("birthday")) user.setBirthday(p.get("birthday"));
        if (p.containsKey("mobile")) user.setMobile(p.get("mobile"));
        if (p.containsKey("wechat")) user.setWechat(p.get("wechat"));
        if (p.containsKey("qq")) user.setQq(p.get("qq"));
        if (p.containsKey("otherway")) user.setOtherway(p.get("otherway"));
        if (p.containsKey("area")) user.setArea(p.get("area"));
        if (p.containsKey("deliveraddress")) user.setDeliveraddress(p.get("deliveraddress"));
        if (p.containsKey("outphone")) user.setOutphone(p.get("outphone"));
        if (p.containsKey("consignee")) user.setConsignee(p.get("consignee"));
        if (p.containsKey("postcode")) user.setPostcode(p.get("postcode"));
        if (p.containsKey("age")) user.setAge(p.get("age"));
        return "保存成功";
    }

    private String uploadPic(String base64, String ext) {
        if (base64 == null || base64.isEmpty()) throw new Fail("请选择图片");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
        if (bytes.length == 0) throw new Fail("图片格式错误");
        String suffix = ext == null || !ext.matches("[A-Za-z0-9]{1,5}") ? "png" : ext.toLowerCase();
        String name = "pic" + (files.size() + 1) + "." + suffix;
        files.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    // ---------------------------------------------------------------- 予快点

    private void addPoints(TAppUser user, int points, String desc) {
        user.setPoints(user.getPoints() + points);
        TAppPoints record = new TAppPoints();
        record.setPoint(points);
        record.setPointdesc(desc);
        record.setTime(now());
        pointList.add(0, record);
        pointOwner.put(record, user.getId());
    }

    private Integer sign(Integer userId) {
        TAppUser user = user(userId);
        LocalDate today = LocalDate.now();
        LocalDate last = lastSign.get(user.getId());
        if (today.equals(last)) throw new Fail("今天已经签到过了");
        int run = today.minusDays(1).equals(last) ? signRun.get(user.getId()) + 1 : 1;
        lastSign.put(user.getId(), today);
        signRun.put(user.getId(), run);
        addPoints(user, data.rules.signDaily, "每日签到");
        if (run % data.rules.signRunDays == 0) {
            addPoints(user, data.rules.signRunBonus, "连续签到" + data.rules.signRunDays + "天奖励");
        }
        return run;
    }

    private SignInfo signInfo(Integer userId) {
        TAppUser user = user(userId);
        LocalDate today = LocalDate.now();
        LocalDate last = lastSign.get(user.getId());
        SignInfo info = new SignInfo();
        info.setScore(user.getPoints());
        info.setSignStatus(today.equals(last));
        info.setDays(today.equals(last) || today.minusDays(1).equals(last) ? signRun.get(user.getId()) : 0);
        return info;
    }

    private List<TAppPoints> getPointList(Integer userId, Integer page) {
        TAppUser user = user(userId);
        List<TAppPoints> mine = new ArrayList<>();
        for (TAppPoints record : pointList) {
            if (pointOwner.get(record).equals(user.getId())) mine.add(record);
        }
        return page(mine, page);
    }

    private String exchangePark(Integer parkId, Integer userId) {
        TAppUser user = user(userId);
        TAppParks park = null;
        for (TAppParks one : data.parks) {
            if (one.getId().equals(parkId)) park = one;
        }
        if (park == null) throw new Fail("商品不存在");
        if (park.getGetnums() >= park.getNums()) throw new Fail("商品已兑换完");
        if (user.getPoints() < park.getPoints()) throw new Fail("积分不足");
        if (empty(user.getConsignee()) || empty(user.getOutphone()) || empty(user.getDeliveraddress())) {
            throw new Fail("请填写收件人信息");
        }
        park.setGetnums(park.getGetnums() + 1);
        addPoints(user, -park.getPoints(), "兑换" + park.getTitle());
        MyParkRecords record = new MyParkRecords();
        record.setPic(park.getPic());
        record.setTitle(park.getTitle());
        record.setPoints(park.getPoints());
        record.setUsername(user.getConsignee());
        record.setOutphone(user.getOutphone());
        record.setDeliveraddress((empty(user.getArea()) ? "" : user.getArea() + " ") + user.getDeliveraddress());
        parkRecords.add(0, record);
        parkRecordOwner.put(record, user.getId());
        return "兑换成功";
    }

    private List<MyParkRecords> exchangeParkList(Integer userId, Integer page) {
        TAppUser user = user(userId);
        List<MyParkRecords> mine = new ArrayList<>();
        for (MyParkRecords record : parkRecords) {
            if (parkRecordOwner.get(record).equals(user.getId())) mine.add(record);
        }
        return page(mine, page);
    }

    // ---------------------------------------------------------------- 发布、列表、详情

    private String release(Map<String, String> p) {
        TAppUser user = user(integer(p, "userId"));
        Integer type = integer(p, "type");
        Integer goodsType = integer(p, "goodsType");
        if (type == null || (type != 1 && type != 2)) throw new Fail("请选择发布类型");
        if (goodsType == null || (goodsType != 1 && goodsType != 2)) throw new Fail("请选择物品类型");
        if (goodsType == 1 && empty(p.get("link"))) throw new Fail("请输入链接地址");
        if (empty(p.get("title"))) throw new Fail("请输入标题");
        if (empty(p.get("content"))) throw new Fail("请输入详情介绍");
        Integer categoryId = integer(p, "categoryId");
        if (category(categoryId) == null) throw new Fail("请选择分类");
        Integer days = integer(p, "days");
        if (type == 2 && (days == null || days <= 0)) throw new Fail("请输入正确的天数");
        Item item = new Item();
        item.id = nextItemId++;
        item.type = type;
        item.goodsType = goodsType;
        item.userType = integer(p, "userType");
        item.userId = user.getId();
        item.pic = empty(p.get("pic")) ? null : p.get("pic");
        item.link = goodsType == 1 ? p.get("link") : null;
        item.title = p.get("title");
        item.content = p.get("content");
        item.categoryId = categoryId;
        item.lat = decimal(p, "lat");
        item.lon = decimal(p, "lon");
        item.days = type == 2 ? days : null;
        item.points = goodsType == 1 ? 0 : (type == 1 ? data.rules.givePoints : data.rules.lendPoints);
        item.state = RELEASE_UNDO;
        item.created = System.currentTimeMillis();
        item.time = now();
        items.add(item);
        review();
        return item.state == RELEASE_UNDO ? "发布成功，等待审核" : "发布成功";
    }

    /** 审核：待审核满 reviewSeconds 秒的物品，含违禁词的不通过，其余上架。 */
    private void review() {
        long now = System.currentTimeMillis();
        for (Item item : items) {
            if (item.state == RELEASE_UNDO && now - item.created >= data.rules.reviewSeconds * 1000L) {
                item.state = RELEASE_DOING;
                for (String word : data.rules.bannedWords) {
                    if (item.title.contains(word) || item.content.contains(word)) item.state = RELEASE_FAIL;
                }
            }
        }
    }

    private List<TAppGivenBorrow> givenAndBorrowList(Integer page, String keywords, Integer searchType, Integer categoryId,
                                                     Double lat, Double lon, Integer userId) {
        List<Integer> hidden = userId == null ? Collections.<Integer>emptyList() : blacklist.getOrDefault(userId, Collections.<Integer>emptyList());
        List<Item> found = new ArrayList<>();
        for (Item item : items) {
            if (item.state != RELEASE_DOING || current(item) != null || hidden.contains(item.id)) continue;
            if (searchType != null && item.type != searchType) continue;
            if (categoryId != null && !categoryId.equals(item.categoryId)) continue;
            if (!empty(keywords) && !(item.title.toLowerCase().contains(keywords.toLowerCase())
                    || item.content.toLowerCase().contains(keywords.toLowerCase()))) continue;
            found.add(item);
        }
        Collections.reverse(found);
        if (lat != null && lon != null) {
            found.sort(Comparator.comparingDouble(item -> {
                Double d = distance(item, lat, lon);
                return d == null ? Double.MAX_VALUE : d;
            }));
        }
        List<TAppGivenBorrow> list = new ArrayList<>();
        for (Item item : page(found, page)) {
            TAppGivenBorrow bean = new TAppGivenBorrow();
            bean.setId(item.id);
            bean.setPic(item.pic);
            bean.setTitle(item.title);
            bean.setItemType(itemType(item));
            bean.setPoints(item.goodsType == 2 ? String.valueOf(item.points) : "");
            bean.setGetWay(getWay(item));
            bean.setTime(item.time);
            bean.setBrowseNum(item.browseNum);
            list.add(bean);
        }
        return list;
    }

    private GivenAndBorrowDetail givenAndBorrowDetail(Integer id, Integer searchType, Double lat, Double lon) {
        Item item = item(id, searchType);
        item.browseNum++;
        TAppUser owner = users.get(item.userId);
        GetRecord current = current(item);
        GivenAndBorrowDetail detail = new GivenAndBorrowDetail();
        detail.setId(item.id);
        detail.setType(item.goodsType);
        detail.setPic(item.pic);
        detail.setTitle(item.title);
        detail.setContent(item.content);
        detail.setItemType(itemType(item));
        detail.setGetWay(getWay(item));
        detail.setPoints(item.points);
        detail.setTime(item.time);
        detail.setDistance(lat == null || lon == null ? null : distance(item, lat, lon));
        detail.setUserId(item.userId);
        detail.setNickname(owner == null ? "已注销用户" : owner.getNickname());
        detail.setHeadPic(owner == null ? null : owner.getHeadpic());
        detail.setUserPoints(owner == null ? 0 : owner.getPoints());
        detail.setShowBackButton(item.type == 2 && current != null && current.state == GET_DONE);
        return detail;
    }

    private Voucher detailVoucherUrl(Integer givenId) {
        Item item = itemById(givenId);
        if (empty(item.link)) throw new Fail("该物品没有领取链接");
        Voucher voucher = new Voucher();
        voucher.setVoucherUrl(item.link);
        return voucher;
    }

    /**
     * 发布者调用：返回当前获取者的联系方式；已获取该物品的用户调用：返回发布者的联系方式；
     * 其他用户调用即为获取：扣除予快点、生成进行中的获取记录，并返回发布者的联系方式。
     */
    private ContactWay detailDeductPoints(Integer itemId, Integer userId, Integer type) {
        Item item = item(itemId, type);
        TAppUser user = user(userId);
        GetRecord current = current(item);
        if (item.userId == user.getId()) {
            if (current == null) throw new Fail("还没有人获取该物品");
            return contact(users.get(current.userId));
        }
        if (current != null && current.userId == user.getId()) return contact(users.get(item.userId));
        if (item.goodsType == 1) throw new Fail("请通过链接领取");
        if (item.state != RELEASE_DOING || current != null) throw new Fail("该物品已被获取");
        if (user.getPoints() < item.points) throw new Fail("积分不足");
        addPoints(user, -item.points, (item.type == 1 ? "获取" : "借用") + item.title);
        GetRecord record = new GetRecord();
        record.id = nextRecordId++;
        record.itemId = item.id;
        record.userId = user.getId();
        record.state = GET_DOING;
        record.points = item.points;
        record.time = now();
        records.add(record);
        return contact(users.get(item.userId));
    }

    private String queryGet(Integer userId, Integer getId) {
        GetRecord record = record(getId, userId);
        if (record.state != GET_DOING) throw new Fail("该记录不在进行中");
        Item item = itemById(record.itemId);
        record.state = GET_DONE;
        item.state = RELEASE_DONE;
        TAppUser owner = users.get(item.userId);
        if (owner != null) addPoints(owner, record.points, (item.type == 1 ? "赠送" : "借出") + item.title);
        return "确认成功";
    }

    private String cancelGet(Integer userId, Integer getId) {
        GetRecord record = record(getId, userId);
        if (record.state != GET_DOING) throw new Fail("该记录不在进行中");
        cancelRecord(record);
        return "取消成功";
    }

    /** 应用在 borrowUserId 里传的是获取记录的 id（MyReleaseActivity 的 getid）。 */
    private String queryBack(Integer userId, Integer borrowId, Integer getId) {
        Item item = itemById(borrowId);
        if (item.userId != user(userId).getId()) throw new Fail("只有发布者可以确认归还");
        GetRecord current = current(item);
        if (item.type != 2 || current == null || current.state != GET_DONE || (getId != null && current.id != getId)) {
            throw new Fail("物品还未借出");
        }
        current.returned = true;
        item.state = RELEASE_DOING;
        return "归还成功";
    }

    private String cancelRelease(Integer userId, Integer businessId, Integer type) {
        Item item = item(businessId, type);
        if (item.userId != user(userId).getId()) throw new Fail("只能取消自己的发布");
        if (item.state != RELEASE_UNDO && item.state != RELEASE_DOING) throw new Fail("该发布不能取消");
        cancelItem(item);
        return "取消成功";
    }

    private void cancelItem(Item item) {
        GetRecord current = current(item);
        if (current != null && current.state == GET_DOING) cancelRecord(current);
        item.state = RELEASE_CANCEL;
    }

    private void cancelRecord(GetRecord record) {
        record.state = GET_CANCEL;
        Item item = itemById(record.itemId);
        TAppUser user = users.get(record.userId);
        if (user != null) addPoints(user, record.points, "取消获取" + item.title);
    }

    private List<ReleaseProject> getMyGetList(Integer userId, Integer page, Integer type) {
        TAppUser user = user(userId);
        List<ReleaseProject> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            GetRecord record = records.get(i);
            if (record.userId != user.getId()) continue;
            if (type == null ? record.state == GET_CANCEL : record.state != type) continue;
            list.add(project(itemById(record.itemId), record.id));
        }
        return page(list, page);
    }

    private List<ReleaseProject> getReleaseList(Integer userId, Integer page, Integer type) {
        TAppUser user = user(userId);
        List<ReleaseProject> list = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.userId != user.getId()) continue;
            if (type == null ? item.state != RELEASE_DOING && item.state != RELEASE_DONE : item.state != type) continue;
            GetRecord current = current(item);
            list.add(project(item, current == null ? null : current.id));
        }
        return page(list, page);
    }

    private ReleaseProjectDetail getReleaseDetail(Integer businessId, Integer userId, Integer type) {
        Item item = item(businessId, type);
        if (item.userId != user(userId).getId()) throw new Fail("只能查看自己的发布");
        ReleaseProjectDetail detail = new ReleaseProjectDetail();
        GetRecord current = current(item);
        TAppUser taker = current == null ? null : users.get(current.userId);
        if (taker != null) {
            GetUser getUser = new GetUser();
            getUser.setNickname(taker.getNickname());
            getUser.setHeadpic(taker.getHeadpic());
            detail.setGeteduser(getUser);
        }
        return detail;
    }

    private String intoBlacklist(Integer businessId, Integer businessType, Integer userId, String reason) {
        Item item = item(businessId, businessType);
        TAppUser user = user(userId);
        List<Integer> hidden = blacklist.computeIfAbsent(user.getId(), k -> new ArrayList<>());
        if (!hidden.contains(item.id)) hidden.add(item.id);
        blacklistReasons.put(user.getId() + "#" + item.id, reason);
        return "已移入黑名单";
    }

    // ---------------------------------------------------------------- 评论

    private String addComment(Integer userId, Integer itemId, String text, Integer type, Integer lid, Integer replyUserId) {
        TAppUser user = user(userId);
        Item item = item(itemId, type);
        if (text == null || text.trim().isEmpty()) throw new Fail("请输入评论");
        if (lid != null && commentById(lid) == null) throw new Fail("评论不存在");
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.itemId = item.id;
        comment.itemType = item.type;
        comment.userId = user.getId();
        comment.parentId = lid;
        comment.replyUserId = lid == null ? null : replyUserId;
        comment.text = text;
        comment.time = now();
        comments.add(comment);
        return "评论成功";
    }

    private CommentEx getCommentList(Integer itemId, Integer type, Integer page) {
        Item item = item(itemId, type);
        List<Comment> top = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.itemId == item.id && c.parentId == null) top.add(c);
        }
        List<Comments> list = new ArrayList<>();
        for (Comment c : page(top, page)) {
            List<Comment> replies = replies(c.id);
            Comments one = new Comments();
            one.setComment(commentBean(c));
            one.setReplys(childBeans(replies.subList(0, Math.min(PAGE_SIZE, replies.size()))));
            one.setRelpyCount((long) replies.size());
            list.add(one);
        }
        CommentEx ex = new CommentEx();
        ex.setCount((long) top.size());
        ex.setComments(list);
        return ex;
    }

    private List<TAppCommentChildEx> getCommentListChild(Integer lid, Integer page) {
        if (lid == null || commentById(lid) == null) throw new Fail("评论不存在");
        return childBeans(page(replies(lid), page));
    }

    private List<ProjectComments> getMyCommentList(Integer userId, Integer page) {
        TAppUser user = user(userId);
        Map<Integer, ProjectComments> byItem = new LinkedHashMap<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.userId != user.getId()) continue;
            ProjectComments entry = byItem.get(c.itemId);
            if (entry == null) {
                Item item = itemById(c.itemId);
                entry = new ProjectComments();
                entry.setId(item.id);
                entry.setPic(item.pic);
                entry.setTitle(item.title);
                entry.setItemtype(itemType(item));
                entry.setRetype(item.type == 1 ? "赠" : "借");
                entry.setPoints(item.points);
                entry.setReleasetime(item.time);
                entry.setNickname(user.getNickname());
                entry.setHeadpic(user.getHeadpic());
                entry.setComments(new ArrayList<>());
                byItem.put(c.itemId, entry);
            }
            MyComments mine = new MyComments();
            mine.setComment(c.text);
            mine.setTime(c.time);
            entry.getComments().add(mine);
        }
        return page(new ArrayList<>(byItem.values()), page);
    }

    private List<Comment> replies(int commentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.parentId != null && c.parentId == commentId) list.add(c);
        }
        return list;
    }

    private Comment commentById(int id) {
        for (Comment c : comments) {
            if (c.id == id) return c;
        }
        return null;
    }

    private TAppCommentEx commentBean(Comment c) {
        TAppUser author = users.get(c.userId);
        TAppCommentEx bean = new TAppCommentEx();
        bean.setId(c.id);
        bean.setUserid(c.userId);
        bean.setNickname(author == null ? "已注销用户" : author.getNickname());
        bean.setHeadpic(author == null ? null : author.getHeadpic());
        bean.setComment(c.text);
        bean.setTime(c.time);
        return bean;
    }

    private List<TAppCommentChildEx> childBeans(List<Comment> replies) {
        List<TAppCommentChildEx> list = new ArrayList<>();
        for (Comment c : replies) {
            TAppUser author = users.get(c.userId);
            // 回复一级评论（对象是该评论的作者）时 replynickname 为空
            Comment parent = commentById(c.parentId);
            TAppUser target = c.replyUserId == null || parent == null || c.replyUserId == parent.userId ? null : users.get(c.replyUserId);
            TAppCommentChildEx bean = new TAppCommentChildEx();
            bean.setId(c.id);
            bean.setUserid(c.userId);
            bean.setNickname(author == null ? "已注销用户" : author.getNickname());
            bean.setReplynickname(target == null ? null : target.getNickname());
            bean.setComment(c.text);
            bean.setTime(c.time);
            list.add(bean);
        }
        return list;
    }

    // ---------------------------------------------------------------- 其他

    private String addSuggest(Integer userId, String content) {
        TAppUser user = user(userId);
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入您的意见或建议");
        suggestions.add(now() + " " + user.getId() + ": " + content);
        System.out.println("[backend] 意见反馈 用户" + user.getId() + ": " + content);
        return "提交成功";
    }

    private String getReleaseContent(Integer type) {
        String html = type == null ? null : data.contents.get(String.valueOf(type));
        if (html == null) throw new Fail("获取失败");
        return html;
    }

    // ---------------------------------------------------------------- 工具

    private ReleaseProject project(Item item, Integer getId) {
        ReleaseProject bean = new ReleaseProject();
        bean.setId(item.id);
        bean.setPic(item.pic);
        bean.setTitle(item.title);
        bean.setItemtype(itemType(item));
        bean.setRetype(item.type == 1 ? "赠" : "借");
        bean.setPoints(item.points);
        bean.setReleasetime(item.time);
        bean.setGetid(getId);
        return bean;
    }

    /** 物品当前的获取记录：进行中的，或已完成且未归还的；没有则为 null。 */
    private GetRecord current(Item item) {
        for (GetRecord record : records) {
            if (record.itemId == item.id && (record.state == GET_DOING || (record.state == GET_DONE && !record.returned))) {
                return record;
            }
        }
        return null;
    }

    private GetRecord record(Integer getId, Integer userId) {
        TAppUser user = user(userId);
        for (GetRecord record : records) {
            if (getId != null && record.id == getId && record.userId == user.getId()) return record;
        }
        throw new Fail("数据无效");
    }

    private Item itemById(Integer id) {
        for (Item item : items) {
            if (id != null && item.id == id) return item;
        }
        throw new Fail("该项目已失效");
    }

    private Item item(Integer id, Integer type) {
        Item item = itemById(id);
        if (type != null && item.type != type) throw new Fail("该项目已失效");
        return item;
    }

    private TAppUser user(Integer userId) {
        TAppUser user = userId == null ? null : users.get(userId);
        if (user == null) throw new Fail("用户不存在，请重新登录");
        return user;
    }

    private TAppCategory category(Integer id) {
        for (TAppCategory category : data.categories) {
            if (category.getId().equals(id)) return category;
        }
        return null;
    }

    private TAppUser copy(TAppUser user, boolean newUser) {
        TAppUser copy = gson.fromJson(gson.toJson(user), TAppUser.class);
        copy.setNewUser(newUser);
        return copy;
    }

    private static ContactWay contact(TAppUser user) {
        ContactWay way = new ContactWay();
        if (user != null) {
            way.setMobile(user.getMobile());
            way.setWechat(user.getWechat());
        }
        return way;
    }

    private static String itemType(Item item) {
        return item.goodsType == 2 ? "实物" : "虚拟";
    }

    private static String getWay(Item item) {
        return item.goodsType == 2 ? "自  取" : "链  接";
    }

    /** 两点间的球面距离，单位米；物品没有位置时为 null。 */
    private static Double distance(Item item, double lat, double lon) {
        if (item.lat == null || item.lon == null || (item.lat == 0 && item.lon == 0)) return null;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(item.lat);
        double dp = p2 - p1, dl = Math.toRadians(item.lon - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** 第 page 页（从 1 起，每页 10 条）；该页为空时失败“暂无数据”。 */
    private static <T> List<T> page(List<T> all, Integer page) {
        int from = ((page == null || page < 1) ? 0 : page - 1) * PAGE_SIZE;
        if (from >= all.size()) throw new Fail("暂无数据");
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Integer integer(Map<String, String> p, String key) {
        String value = p.get(key);
        if (empty(value)) return null;
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + key);
        }
    }

    private static Double decimal(Map<String, String> p, String key) {
        String value = p.get(key);
        if (empty(value)) return null;
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + key);
        }
    }
}
