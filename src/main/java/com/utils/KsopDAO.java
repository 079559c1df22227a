/*
 * Each public method names a service path and its query pairs and passes them to list, result or
 * request, which form one pipeline. request sends a GET and parses the whole body as JSON, result
 * unwraps the Success envelope, and list copies each record into a new bean by reflection. Most
 * queries take the club id from userBean, so ClubApplication must have set it first. Each call
 * blocks for up to 15 seconds to connect and 15 seconds between reads, so none may run on the UI
 * thread.
 */
package com.utils;

import com.beans.fixtureBean;
import com.beans.galleryBean;
import com.beans.groundsBean;
import com.beans.headingBean;
import com.beans.imageBean;
import com.beans.ladderBean;
import com.beans.membershipBean;
import com.beans.merchandiseBean;
import com.beans.newsBean;
import com.beans.notificationBean;
import com.beans.playerBean;
import com.beans.tabBean;
import com.beans.teamListBean;
import com.beans.userBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Asks the club's web service over HTTP and turns its JSON replies into com.beans objects. A reply
 * comes in the envelope {"ReplyCode":"Success","Response":{"Result":[{...}, ...]}}, each record
 * keyed like the fields of its bean. A failed request or a reply other than Success gives an empty
 * list. Called from the screens' worker threads.
 */
public class KsopDAO {

	/** The address of the club's web service. */
	public static String serviceUrl = "http://localhost:8089/club/";

	public static JSONObject sportsClubUserLogin(String user, String password) {
		// Returns the whole reply rather than its records, so the caller reads ReplyCode itself; a
		// network failure shows up as ReplyCode Failure. The password is sent under the key
		// passowrd.
		return request("users", "clubid", userBean.getClubid(), "name", user, "passowrd", password);
	}

	/** The club's record, null where there is none. */
	public static JSONObject getClubDetail(String clubid) {
		// Uses only the first record, and gives null for an empty or failed reply, so callers must
		// check the result.
		return result("clubs", "id", clubid).optJSONObject(0);
	}

	public static ArrayList<tabBean> getTabList(String clubid) {
		return list(tabBean.class, "tabs", "clubid", clubid);
	}

	public static ArrayList<newsBean> getNewsListBySubteamID(int id) {
		return list(newsBean.class, "news", "clubid", userBean.getClubid(), "subteamid", id);
	}

	public static ArrayList<galleryBean> getNewsImages(int newsid) {
		return list(galleryBean.class, "gallery", "newsid", newsid);
	}

	public static ArrayList<fixtureBean> getFixtureList(int id) {
		return list(fixtureBean.class, "fixtures", "clubid", userBean.getClubid(), "subteamid", id);
	}

	public static ArrayList<fixtureBean> getFixtureListByHeading(int id, String heading) {
		// Sends the same query as getFixtureList with a heading pair added. The heading text is
		// URL-encoded, so spaces or an ampersand in it reach the service as part of the value.
		return list(fixtureBean.class, "fixtures", "clubid", userBean.getClubid(), "subteamid", id, "heading", heading);
	}

	public static ArrayList<headingBean> getFixtureHeadingList(String clubid) {
		return list(headingBean.class, "headings", "clubid", clubid);
	}

	public static ArrayList<notificationBean> getNotificationList(String clubid) {
		return list(notificationBean.class, "notifications", "clubid", clubid);
	}

	public static ArrayList<groundsBean> getGroundList(int id) {
		return list(groundsBean.class, "grounds", "clubid", userBean.getClubid(), "subteamid", id);
	}

	public static ArrayList<String> getDivisionList(int id) {
		ArrayList<String> divisions = new ArrayList<String>();
		// Reads only each record's division key: a record without that key adds an empty string,
		// and an empty or failed reply gives an empty list.
		JSONArray result = result("divisions", "clubid", userBean.getClubid(), "subteamid", id);
		for (int i = 0; i < result.length(); i++) {
			divisions.add(result.optJSONObject(i).optString("division"));
		}
		return divisions;
	}

	public static ArrayList<ladderBean> getLadderData(int id, String division) {
		return list(ladderBean.class, "ladders", "clubid", userBean.getClubid(), "subteamid", id, "division", division);
	}

	public static ArrayList<membershipBean> getMembershipList(int id) {
		return list(membershipBean.class, "memberships", "clubid", userBean.getClubid(), "subteamid", id);
	}

	public static ArrayList<merchandiseBean> getMerchandiseList() {
		return list(merchandiseBean.class, "merchandise", "clubid", userBean.getClubid());
	}

	public static ArrayList<playerBean> getPlayerList(int id) {
		return list(playerBean.class, "players", "clubid", userBean.getClubid(), "subteamid", id);
	}

	/** The club's teams, for choosing a sub team. */
	public static ArrayList<teamListBean> getTeamList(int clubid) {
		// Sending parentid=0 is the only difference from getTeamListTeam, which sends no parent
		// filter at all.
		return list(teamListBean.class, "teams", "clubid", clubid, "parentid", 0);
	}

	/** Every team of the club, sub teams too, with its match. */
	public static ArrayList<teamListBean> getTeamListTeam(int clubid) {
		return list(teamListBean.class, "teams", "clubid", clubid);
	}

	public static ArrayList<teamListBean> getSubTeamList(int id) {
		return list(teamListBean.class, "teams", "parentid", id);
	}

	/** The team with that id, null where there is none. */
	public static teamListBean getTeamDetail(int id) {
		ArrayList<teamListBean> team = list(teamListBean.class, "teams", "id", id);
		return team.isEmpty() ? null : team.get(0);
	}

	public static ArrayList<imageBean> getTeamImages(int id) {
		return list(imageBean.class, "images", "clubid", userBean.getClubid(), "subteamid", id);
	}

	/** The records of the reply, each into a new bean whose fields take the values of its keys. */
	private static <T> ArrayList<T> list(Class<T> type, String path, Object... params) {
		ArrayList<T> list = new ArrayList<T>();
		JSONArray result = result(path, params);
		try {
			// One failure, such as a record that is not an object, ends the loop in the catch
			// below. The beans built before it are still returned, so the list can come back short
			// rather than empty.
			for (int i = 0; i < result.length(); i++) {
				// Needs a no-argument constructor; every bean here has only the default one.
				T bean = type.newInstance();
				JSONObject record = result.getJSONObject(i);
				for (Field field : type.getDeclaredFields()) {
					// Synthetic fields match no reply key, so they are skipped.
					if (field.isSynthetic()) {
						continue;
					}
					field.setAccessible(true);
					// optInt gives 0 and optBoolean gives false for a missing or unconvertible
					// key. Any other field type must be String, because optString's text goes into
					// it and a different type makes field.set throw.
					if (field.getType() == int.class) {
						field.setInt(bean, record.optInt(field.getName()));
					} else if (field.getType() == boolean.class) {
						field.setBoolean(bean, record.optBoolean(field.getName()));
					} else {
						field.set(bean, record.optString(field.getName()));
					}
				}
				list.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The records of a Success reply, else none. */
	private static JSONArray result(String path, Object... params) {
		JSONObject reply = request(path, params);
		try {
			// A reply whose ReplyCode is not Success, in any letter case, gives no records. A
			// reply missing ReplyCode, Response or Result throws JSONException and also ends with
			// the empty array.
			if (reply.getString("ReplyCode").equalsIgnoreCase("Success")) {
				return reply.getJSONObject("Response").getJSONArray("Result");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new JSONArray();
	}

	/** Asks path with the name and value pairs of params; a request that fails gives a Failure reply. */
	private static JSONObject request(String path, Object... params) {
		try {
			// Params come as name, value pairs. For example, request("tabs", "clubid", "7") asks
			// for serviceUrl + tabs?clubid=7. Names are sent raw and values are URL-encoded. An
			// odd count throws inside the loop and becomes a Failure reply.
			StringBuilder url = new StringBuilder(serviceUrl + path);
			for (int i = 0; i < params.length; i += 2) {
				url.append(i == 0 ? "?" : "&").append(params[i]).append("=").append(URLEncoder.encode("" + params[i + 1], "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// A 4xx or 5xx status makes getInputStream throw, and the catch turns that into a
			// Failure reply.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the body, which ends the loop. The body is then
			// decoded as UTF-8 in one go, so a multi-byte character split across two reads stays
			// intact.
			for (int n; (n = in.read(buffer)) > 0;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(reply.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			// Has the same envelope shape as a real reply, so callers handle errors like any reply
			// other than Success.
			return new JSONObject(Collections.singletonMap("ReplyCode", "Failure"));
		}
	}
}
