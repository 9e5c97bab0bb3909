/*
 * Turns JSON response text into the app's bean objects, one static parser per response shape, with
 * no state shared between calls. Each parser creates its result bean first, parses the text with
 * org.json, and copies values across in a fixed order. Optional keys are guarded with has(), and
 * many list or object keys are skipped when the value is an empty string instead of an array or
 * object. A JSONException at any step is caught and printed, and the bean is returned as filled so
 * far, so a returned object does not mean the whole response was read.
 */
package com.eltalio.app.mtakeout.news1.utils;

import com.eltalio.app.mtakeout.model.bean.AccountLog;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.JCOrderList1;
import com.eltalio.app.mtakeout.model.bean.Message;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.bean.Welfare;
import com.eltalio.app.mtakeout.news1.bean.ApplyOrdingBean;
import com.eltalio.app.mtakeout.news1.bean.BundledProdOfferAndCandidateProdSpecB;
import com.eltalio.app.mtakeout.news1.bean.ColectLvBean;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.news1.bean.HomeBean2;
import com.eltalio.app.mtakeout.news1.bean.OffersByCatTypeBean;
import com.eltalio.app.mtakeout.news1.bean.PersonLvBean;
import com.eltalio.app.mtakeout.news1.bean.Personrv1Bean;
import com.eltalio.app.mtakeout.news1.bean.PlaceHomeBean;
import com.eltalio.app.mtakeout.news1.bean.PrepareCancelOrderBean;
import com.eltalio.app.mtakeout.news1.bean.PrepareOrderBean;
import com.eltalio.app.mtakeout.news1.bean.ProductCatalogByPlaceBean;
import com.eltalio.app.mtakeout.news1.bean.SimpleBean;
import com.eltalio.app.mtakeout.news1.bean.VoiteContentBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static parsers. Every parser either returns the bean it created on its first line or
 * lets a non-JSON exception (such as a NumberFormatException) escape, so none returns null. A
 * caller that needs to know whether parsing finished has to check the fields it relies on, because
 * a caught JSONException leaves them unset rather than failing the call.
 */
public class JieXi {
    /**
     * Reads only the two common header keys, both optional. msg is read before code, so for
     * {"msg":"ok","code":"x"} msg is kept while the failing getInt leaves code at the bean's
     * default. {} yields a Base with neither field set.
     */
    public static Base getBase(String resultStr) {
        Base base =new Base();
        JSONObject json = null;
        try {
            // Text that does not parse as a JSON object throws here, before any field is touched,
            // so the bean comes back exactly as its constructor left it.
            json = new JSONObject(resultStr);
            if(json.has("msg")){
                String msg = json.getString("msg");
                base.setMsg(msg);
            }
            if(json.has("code")){
                // getInt accepts a JSON number; a value it cannot turn into an int throws, and
                // nothing after this point is read.
                int code = json.getInt("code");
                base.setCode(code);
            }


        } catch (JSONException e) {
            // The exception is only printed; control falls through to the return with whatever
            // fields were already set.
            e.printStackTrace();
        }
        return base;
    }
    /**
     * Parses a response carrying msg, code, an optional token and an optional "customer" object.
     * Header fields are copied one by one, so a failure while reading the customer object still
     * leaves msg, code and token on the returned Users.
     */
    public static Users getUsers(String resultStr) {
        Users users =new Users();
        JSONObject json = null;
        try {
            json = new JSONObject(resultStr);
            if(json.has("msg")){
                String msg = json.getString("msg");
                users.setMsg(msg);
            }
            if(json.has("code")){
                int code = json.getInt("code");
                users.setCode(code);
            }
            // The token is optional; when the key is absent the bean's token is never set and
            // keeps its default.
            if(json.has("token")){
               String token = json.getString("token");
               users.setToken(token);
            }
            // has() comes first so that get() is not called on a missing key, which would throw.
            // An empty-string value marks "no customer" and leaves the customer unset; any value
            // that is neither "" nor an object makes getJSONObject throw, with the same visible
            // result because the customer is the last step.
            if(json.has("customer") && !"".equals(json.get("customer"))) {
                Users.CustomerBean customerBean = new Users.CustomerBean();
                JSONObject customer = json.getJSONObject("customer");
                // Each customer field is optional and read independently; a missing key just
                // leaves that field at the CustomerBean default.
                if(customer.has("loginName")){
                    String loginName = customer.getString("loginName");
                    customerBean.setLoginName(loginName);
                }
                if(customer.has("name")){
                    String name = customer.getString("name");
                    customerBean.setName(name);
                }
                if(customer.has("legalName")){
                    String legalName = customer.getString("legalName");
                    customerBean.setLegalName(legalName);
                }
                if(customer.has("area")){
                    String area = customer.getString("area");
                    customerBean.setArea(area);
                }
                if(customer.has("company")){
                    String company = customer.getString("company");
                    customerBean.setCompany(company);
                }
                if(customer.has("id")){
                    // The id is read as an int. For {"id":"abc"} getInt throws, and since the
                    // customer bean is only attached after all its fields, the whole customer is
                    // dropped.
                    int id = customer.getInt("id");
                    customerBean.setId(id);
                }
                // Attaching the customer last means a partly read customer is never exposed:
                // either every present field was copied or none of them reach the Users object.
                users.setCustomer(customerBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return users;
    }
    /**
     * Same header handling as getUsers, but the customer data comes from the "createCustInfo"
     * object. The field order differs from getUsers, which has no effect on the result because the
     * bean is attached only after all fields are read.
     */
    public static Users getUsers1(String resultStr) {
        Users users = new Users();
        JSONObject json = null;
        try {
            json = new JSONObject(resultStr);
            if(json.has("msg")){
                String msg = json.getString("msg");
                users.setMsg(msg);
            }
            if(json.has("code")){
                int code = json.getInt("code");
                users.setCode(code);
            }
            if(json.has("token")){
                String token = json.getString("token");
                users.setToken(token);
            }
            // Same guard as in getUsers: an absent key or an empty string leaves the customer
            // unset, and msg, code and token are already on the bean either way.
            if(json.has("createCustInfo") && !"".equals(json.get("createCustInfo"))) {
                Users.CustomerBean customerBean = new Users.CustomerBean();
                JSONObject customer = json.getJSONObject("createCustInfo");
                // id is read first here; a non-numeric id throws at once, so none of the name or
                // address fields reach the result.
                if(customer.has("id")){
                    int id = customer.getInt("id");
                    customerBean.setId(id);
                }
                if(customer.has("loginName")){
                    String loginName = customer.getString("loginName");
                    customerBean.setLoginName(loginName);
                }
                if(customer.has("name")){
                    String name = customer.getString("name");
                    customerBean.setName(name);
                }
                if(customer.has("legalName")){
                    String legalName = customer.getString("legalName");
                    customerBean.setLegalName(legalName);
                }
                if(customer.has("company")){
                    String company = customer.getString("company");
                    customerBean.setCompany(company);
                }
                if(customer.has("area")){
                    String area = customer.getString("area");
                    customerBean.setArea(area);
                }
                users.setCustomer(customerBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Parses the first home-page response: header, carousel images, a list of customer places with
     * up to four product pictures each, and a nested "place". Unlike getBase, msg and code are
     * required here, and the "carouselfigure", "customerPlaceList" and "place" keys must exist
     * because each is fetched with get() before any has() check.
     */
    public static HomeBean1 getHomebean1(String resultStr) {
        HomeBean1 homeBean1 = new HomeBean1();
        JSONObject json = null;
        try {
            json = new JSONObject(resultStr);
            // getString throws when "msg" or "code" is missing, so such a response returns a bean
            // with nothing set.
            String msg = json.getString("msg");
            String code = json.getString("code");
            homeBean1.setMsg(msg);
            // Integer.parseInt throws NumberFormatException, which is not a JSONException; a code
            // such as "12a" therefore escapes this method's catch and reaches the caller instead
            // of returning a bean. A code of "0" gives 0.
            homeBean1.setCode(Integer.parseInt(code));
            // get() throws on a missing key, so "carouselfigure" must be present as an array or as
            // ""; "" skips the carousel, and a missing key stops parsing with only msg and code
            // set.
            if(!"".equals(json.get("carouselfigure"))) {
                JSONArray carouselfigure = json.getJSONArray("carouselfigure");
                List<HomeBean1.CarouselfigureBean> carouselfigureBeanList = new ArrayList<>();
                for (int i=0;i<carouselfigure.length();i++) {
                    JSONObject carouselfigures = carouselfigure.getJSONObject(i);
                    HomeBean1.CarouselfigureBean carouselfigureBean=new HomeBean1.CarouselfigureBean();
                    // bigPicture is required while description is optional; an item without
                    // bigPicture throws here and the whole carousel list is lost, since it is
                    // attached only after the loop.
                    String bigPicture = carouselfigures.getString("bigPicture");
                    if(carouselfigures.has("description")){
                        String description = carouselfigures.getString("description");
                        carouselfigureBean.setDescription(description);
                    }
                    carouselfigureBean.setBigPicture(bigPicture);
                    carouselfigureBeanList.add(carouselfigureBean);
                }
                // The list is attached only after every item was read, so the carousel is either
                // complete or absent.
                homeBean1.setCarouselfigure(carouselfigureBeanList);
            }
            // As with the carousel, get() throws when the key is missing, so reaching the has()
            // check below means the key exists and customerPlaces is set before the loop uses it.
            if(!"".equals(json.get("customerPlaceList"))) {
                JSONArray customerPlaces = null;
                if(json.has("customerPlaceList")){
                    customerPlaces = json.getJSONArray("customerPlaceList");
                }
                List<HomeBean1.CustomerPlaceListBean> customerPlaceListBeanList = new ArrayList<>();
                // Each entry becomes one CustomerPlaceListBean, in array order; all its scalar
                // fields are optional and read with has() guards.
                for (int i=0;i<customerPlaces.length();i++) {
                    HomeBean1.CustomerPlaceListBean customerPlaceListBean=new HomeBean1.CustomerPlaceListBean();
                    JSONObject  customerPlacesJSONObjecth= customerPlaces.getJSONObject(i);
                    if(customerPlacesJSONObjecth.has("id")){
                        String id = customerPlacesJSONObjecth.getString("id");
                        // The place id is fetched as a string and parsed; a non-numeric id throws
                        // NumberFormatException, which escapes the JSONException catch.
                        customerPlaceListBean.setId(Integer.parseInt(id));
                    }
                    if(customerPlacesJSONObjecth.has("address")){
                        String address = customerPlacesJSONObjecth.getString("address");
                        customerPlaceListBean.setAddress(address);
                    }
                    if(customerPlacesJSONObjecth.has("comment")){
                        String comment = customerPlacesJSONObjecth.getString("comment");
                        customerPlaceListBean.setComment(comment);
                    }
                    if(customerPlacesJSONObjecth.has("tag")){
                        String tag = customerPlacesJSONObjecth.getString("tag");
                        customerPlaceListBean.setTag(tag);
                    }
                    if(customerPlacesJSONObjecth.has("type")){
                        String type = customerPlacesJSONObjecth.getString("type");
                        customerPlaceListBean.setType(type);
                    }
                    if(customerPlacesJSONObjecth.has("picture")){
                        String picture = customerPlacesJSONObjecth.getString("picture");
                        customerPlaceListBean.setPicture(picture);
                    }
                    if(customerPlacesJSONObjecth.has("thumbnail")){
                        String thumbnail = customerPlacesJSONObjecth.getString("thumbnail");
                        customerPlaceListBean.setThumbnail(thumbnail);
                    }
                    // A transient-data bean is built for every place and attached even when the
                    // JSON has no "transientData", so callers get an empty bean rather than null
                    // for such places.
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX();
                    // Starting from an empty JSONObject lets the has() checks below run unchanged
                    // when "transientData" is absent: they all return false and the bean stays
                    // empty.
                    JSONObject transientData = new JSONObject();
                    if(customerPlacesJSONObjecth.has("transientData")){
                        transientData = customerPlacesJSONObjecth.getJSONObject("transientData");
                    }
                    // A place without a "transientData" object gets an empty one; "distance" inside
                    // it is read as a double, so 1.5 stays 1.5 here while getHomebean2 reads
                    // distances as int.
                    if(transientData.has("distance")){
                        double distance = transientData.getDouble("distance");
                        transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.setDistance(distance);
                    }
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering1BeanX productOffering1BeanX = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering1BeanX();
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering1BeanX.ProductSpecBeanXXXX productSpecBeanXXXX1 = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering1BeanX.ProductSpecBeanXXXX();
                    // Slot 1 of four product offerings. The offering bean is attached only when
                    // "productOffering_1" exists; inside it, "productSpec" and its picture and
                    // thumbnail are optional.
                    JSONObject productOffering_1 = null;
                    if(transientData.has("productOffering_1")){
                        productOffering_1 = transientData.getJSONObject("productOffering_1");
                        if(null != productOffering_1) {
                            if(productOffering_1.has("productSpec")){
                                JSONObject productSpec = productOffering_1.getJSONObject("productSpec");
                                if(productSpec.has("picture")){
                                    String picture = productSpec.getString("picture");
                                    productSpecBeanXXXX1.setPicture(picture);
                                }
                                if(productSpec.has("thumbnail")){
                                    String thumbnail = productSpec.getString("thumbnail");
                                    productSpecBeanXXXX1.setThumbnail(thumbnail);
                                }
                            }
                            // The spec bean is attached whenever the offering exists, even without
                            // a "productSpec" key, so an offering with no spec still reports a
                            // non-null, empty spec.
                            productOffering1BeanX.setProductSpec(productSpecBeanXXXX1);
                            transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.setProductOffering_1(productOffering1BeanX);
                        }
                    }
                    // Slot 2 repeats the steps of slot 1 for "productOffering_2", using that
                    // slot's own nested bean types; a missing key leaves slot 2 unset on the
                    // transient-data bean.
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering2BeanX.ProductSpecBeanXXXXX productSpecBeanXXXXX2 = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering2BeanX.ProductSpecBeanXXXXX();
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering2BeanX productOffering2BeanX = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering2BeanX();
                    if(transientData.has("productOffering_2")){
                        JSONObject productOffering_2 = transientData.getJSONObject("productOffering_2");
                        if(null != productOffering_2) {
                            if(productOffering_2.has("productSpec")){
                                JSONObject productSpec = productOffering_2.getJSONObject("productSpec");
                                if(productSpec.has("picture")){
                                    String picture = productSpec.getString("picture");
                                    productSpecBeanXXXXX2.setPicture(picture);
                                }
                                if(productSpec.has("thumbnail")){
                                    String thumbnail = productSpec.getString("thumbnail");
                                    productSpecBeanXXXXX2.setThumbnail(thumbnail);
                                }
                            }
                            productOffering2BeanX.setProductSpec(productSpecBeanXXXXX2);
                            transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.setProductOffering_2(productOffering2BeanX);
                        }
                    }
                    // Slot 3 follows the same steps for "productOffering_3"; slots are
                    // independent, so slot 3 can be set while slot 2 is not.
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering3BeanX.ProductSpecBeanXXXXXX productSpecBeanXXXXXX3 = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering3BeanX.ProductSpecBeanXXXXXX();
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering3BeanX productOffering3BeanX3 = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering3BeanX();
                    if(transientData.has("productOffering_3")){
                        JSONObject productOffering_3 = transientData.getJSONObject("productOffering_3");
                        if(null != productOffering_3) {
                            if(productOffering_3.has("productSpec")) {
                                JSONObject productSpec = productOffering_3.getJSONObject("productSpec");
                                if(productSpec.has("picture")){
                                    String picture = productSpec.getString("picture");
                                    productSpecBeanXXXXXX3.setPicture(picture);
                                }
                                if(productSpec.has("thumbnail")){
                                    String thumbnail = productSpec.getString("thumbnail");
                                    productSpecBeanXXXXXX3.setThumbnail(thumbnail);
                                }
                            }
                            productOffering3BeanX3.setProductSpec(productSpecBeanXXXXXX3);
                            transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.setProductOffering_3(productOffering3BeanX3);
                        }
                    }
                    // Slot 4 follows the same steps for "productOffering_4"; a non-object value
                    // under any slot key throws and ends the whole parse, losing the place list.
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering4BeanX.ProductSpecBeanXXXXXXX productSpecBeanXXXXXXX4 = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering4BeanX.ProductSpecBeanXXXXXXX();
                    HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering4BeanX productOffering4BeanX4 = new HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.ProductOffering4BeanX();
                    if(transientData.has("productOffering_4")){
                        JSONObject productOffering_4 = transientData.getJSONObject("productOffering_4");
                        if(null != productOffering_4) {
                            if(productOffering_4.has("productSpec")) {
                                JSONObject productSpec = productOffering_4.getJSONObject("productSpec");
                                if(productSpec.has("picture")){
                                    String picture = productSpec.getString("picture");
                                    productSpecBeanXXXXXXX4.setPicture(picture);
                                }
                                if(productSpec.has("thumbnail")){
                                    String thumbnail = productSpec.getString("thumbnail");
                                    productSpecBeanXXXXXXX4.setThumbnail(thumbnail);
                                }
                            }
                            productOffering4BeanX4.setProductSpec(productSpecBeanXXXXXXX4);
                            transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.setProductOffering_4(productOffering4BeanX4);
                        }
                    }
                    // The transient data is attached after all four slots, and the place is added
                    // only after that, so the list holds only fully processed places.
                    customerPlaceListBean.setTransientData(transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX);
                    customerPlaceListBeanList.add(customerPlaceListBean);
                }

                // Set only after the loop, so one failing place means no customer place list at
                // all, while the carousel stays set.
                homeBean1.setCustomerPlaceList(customerPlaceListBeanList);
            }
            // The wrapper and inner place beans are created before the check, but attached only in
            // the branch below.
            HomeBean1.PlaceBeanX place1 = new HomeBean1.PlaceBeanX();
            HomeBean1.PlaceBeanX.PlaceBean placeBean = new HomeBean1.PlaceBeanX.PlaceBean();
            if(!"".equals(json.get("place"))) {
                // "place" is required as a key; "" skips it, while an object is read as a wrapper
                // holding a second, nested "place" object.
                JSONObject placeJSONObjecte = json.getJSONObject("place");
                if(null != placeJSONObjecte && !placeJSONObjecte.equals("")) {
                    // Inside the nested object, id, address and picture are all required; a
                    // missing one throws before the wrapper is attached.
                    JSONObject place = placeJSONObjecte.getJSONObject("place");
                    int id = place.getInt("id");
                    String address = place.getString("address");
                    String picture = place.getString("picture");
                    placeBean.setAddress(address);
                    placeBean.setPicture(picture);
                    placeBean.setId(id);
                    // The same id is stored on both the wrapper and the inner place bean, so
                    // either level can be used to look it up.
                    place1.setId(id);
                    place1.setPlace(placeBean);
                }
                homeBean1.setPlace(place1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homeBean1;
    }
    /**
     * Parses the second home-page response: header, optional identity-card count, carousel,
     * favourite place, adjacent places, the user's own place and grouped places. msg and code are
     * required, the carousel key must be present, and the remaining sections are each optional.
     */
    public static HomeBean2 getHomebean2(String resultStr) {
        HomeBean2 homeBean2 = new HomeBean2();
        JSONObject json = null;
        try {
            json = new JSONObject(resultStr);
            String msg = json.getString("msg");
            String code = json.getString("code");
            // identCardCount is read as a string and set before msg and code, so it survives a
            // later failure in the carousel or place sections.
            if (json.has("identCardCount")) {
                String identCardCount = json.getString("identCardCount");
                homeBean2.setIdentCardCount(identCardCount);
            }
            homeBean2.setMsg(msg);
            // As in getHomebean1, a non-numeric code throws NumberFormatException past the
            // JSONException catch; a missing msg or code throws JSONException first, leaving the
            // bean empty.
            homeBean2.setCode(Integer.parseInt(code));
            // No has() guard here, so a response without "carouselfigure" stops parsing at this
            // point, with msg, code and identCardCount set and none of the place sections read.
            if(!"".equals(json.get("carouselfigure"))) {
                JSONArray carouselfigure = json.getJSONArray("carouselfigure");
                List<HomeBean2.CarouselfigureBean> carouselfigureBeanList = new ArrayList<>();
                for (int i=0;i<carouselfigure.length();i++) {
                    JSONObject carouselfigures = carouselfigure.getJSONObject(i);
                    HomeBean2.CarouselfigureBean carouselfigureBean=new HomeBean2.CarouselfigureBean();
                    String bigPicture = carouselfigures.getString("bigPicture");
                    if(carouselfigures.has("description")){
                        String description = carouselfigures.getString("description");
                        carouselfigureBean.setDescription(description);
                    }
                    carouselfigureBean.setBigPicture(bigPicture);
                    carouselfigureBeanList.add(carouselfigureBean);
                }
                homeBean2.setCarouselfigure(carouselfigureBeanList);
            }

            // The favourite place is optional and may be ""; its id and total are ints, and
            // updateDate is kept as text.
            if(json.has("favouritePlace")&& !"".equals(json.get("favouritePlace"))) {
                HomeBean2.FavouritePlaceBean favouritePlaceBean = new HomeBean2.FavouritePlaceBean();
                JSONObject favouritePlace = json.getJSONObject("favouritePlace");
                if(favouritePlace.has("id")){
                    int id = favouritePlace.getInt("id");
                    favouritePlaceBean.setId(id);
                }
                if(favouritePlace.has("total")){
                    int total = favouritePlace.getInt("total");
                    favouritePlaceBean.setTotal(total);
                }
                if(favouritePlace.has("updateDate")){
                    String updateDate = favouritePlace.getString("updateDate");
                    favouritePlaceBean.setUpdateDate(updateDate);
                }
                // The nested key is "Place" with a capital P; it may be absent or "", in which
                // case the favourite has no place bean.
                if(favouritePlace.has("Place")&& !"".equals(favouritePlace.get("Place"))) {
                    HomeBean2.FavouritePlaceBean.PlaceBean placeBean = new HomeBean2.FavouritePlaceBean.PlaceBean();
                    JSONObject place = favouritePlace.getJSONObject("Place");
                    if(place.has("id")){
                        int id = place.getInt("id");
                        placeBean.setId(id);
                    }
                    if(place.has("address")){
                        String address = place.getString("address");
                        placeBean.setAddress(address);
                    }
                    if(place.has("type")){
                        String type = place.getString("type");
                        placeBean.setType(type);
                    }
                    if(place.has("tag")){
                        String tag = place.getString("tag");
                        placeBean.setTag(tag);
                    }
                    if(place.has("picture")){
                        String picture = place.getString("picture");
                        placeBean.setPicture(picture);
                    }
                    if(place.has("thumbnail")){
                        String thumbnail = place.getString("thumbnail");
                        placeBean.setThumbnail(thumbnail);
                    }
                    // Distance is read only when "transientData" is present and not ""; otherwise
                    // the place keeps the bean's default distance.
                    if(place.has("transientData")&& !"".equals(place.get("transientData"))) {
                        JSONObject transientData = place.getJSONObject("transientData");
                        if(transientData.has("distance")){
                            // getInt takes the number's int value, so a distance of 1.5 becomes 1
                            // here, whereas getHomebean1 keeps it as 1.5.
                            int distance = transientData.getInt("distance");
                            placeBean.setDistance(distance);
                        }
                    }
                    // The place bean is attached after all its fields, and the favourite bean
                    // after that, so a failure inside the place drops the whole favourite.
                    favouritePlaceBean.setPlaceBean(placeBean);
                }
                homeBean2.setFavouritePlaceBean(favouritePlaceBean);
            }
            // Optional, but without an empty-string check: a value of "" makes getJSONArray throw,
            // ending the parse before partyRoleplace and groupPlacesInfos.
            if(json.has("adjcentPlaces")) {
                JSONArray adjcentPlaces = json.getJSONArray("adjcentPlaces");
                List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBeanList=new ArrayList<>();
                for (int i=0;i<adjcentPlaces.length();i++) {
                    HomeBean2.AdjcentPlacesBean adjcentPlacesBean=new HomeBean2.AdjcentPlacesBean();
                    JSONObject adjcentPlacesJSONObjecth= adjcentPlaces.getJSONObject(i);
                    if(adjcentPlacesJSONObjecth.has("PlaceId")){
                        // PlaceId is kept as a string in adjacent places, while partyRoleplace and
                        // groupPlacesInfos read the same key as an int.
                        String placeId = adjcentPlacesJSONObjecth.getString("PlaceId");
                        adjcentPlacesBean.setPlaceId(placeId);
                    }
                    if(adjcentPlacesJSONObjecth.has("address")){
                        String address = adjcentPlacesJSONObjecth.getString("address");
                        adjcentPlacesBean.setAddress(address);
                    }
                    if(adjcentPlacesJSONObjecth.has("comment")){
                        String comment = adjcentPlacesJSONObjecth.getString("comment");
                        adjcentPlacesBean.setComment(comment);
                    }
                    if(adjcentPlacesJSONObjecth.has("tag")){
                        String tag = adjcentPlacesJSONObjecth.getString("tag");
                        adjcentPlacesBean.setTag(tag);
                    }
                    if(adjcentPlacesJSONObjecth.has("picture")){
                        String picture = adjcentPlacesJSONObjecth.getString("picture");
                        adjcentPlacesBean.setPicture(picture);
                    }
                    if(adjcentPlacesJSONObjecth.has("thumbnail")){
                        String thumbnail = adjcentPlacesJSONObjecth.getString("thumbnail");
                        adjcentPlacesBean.setThumbnail(thumbnail);
                    }
                    if(adjcentPlacesJSONObjecth.has("distance")){
                        // Distance is an int, so fractional distances are truncated as in the
                        // favourite place.
                        int distance = adjcentPlacesJSONObjecth.getInt("distance");
                        adjcentPlacesBean.setDistance(distance);
                    }
                    if(adjcentPlacesJSONObjecth.has("placeRole")){
                        String placeRole = adjcentPlacesJSONObjecth.getString("placeRole");
                        adjcentPlacesBean.setPlaceRole(placeRole);
                    }
                    adjcentPlacesBeanList.add(adjcentPlacesBean);
                }
                homeBean2.setAdjcentPlaces(adjcentPlacesBeanList);
            }
            // The bean is created up front but attached only when the value is a usable object.
            HomeBean2.PartyRoleplaceBean partyRoleplaceBean =new HomeBean2.PartyRoleplaceBean();
            if(json.has("partyRoleplace")) {
                Object obj=json.get("partyRoleplace");
                // The value is compared with the strings "" and "-1"; either one leaves
                // partyRoleplace unset, and any other value goes on to getJSONObject.
                if(!"".equals(obj) && !"-1".equals(obj)) {
                    JSONObject partyRoleplace = json.getJSONObject("partyRoleplace");
                    if(null != partyRoleplace && !partyRoleplace.equals("")) {
                        if(partyRoleplace.has("PlaceId")){
                            // PlaceId is an int here; a non-numeric value throws and the method
                            // stops before attaching partyRoleplace or reading groupPlacesInfos.
                            int placeId = partyRoleplace.getInt("PlaceId");
                            partyRoleplaceBean.setPlaceId(placeId);
                        }
                        if(partyRoleplace.has("address")){
                            String address = partyRoleplace.getString("address");
                            partyRoleplaceBean.setAddress(address);
                        }
                        if(partyRoleplace.has("distance")){
                            int distance = partyRoleplace.getInt("distance");
                            partyRoleplaceBean.setDistance(distance);
                        }
                        if(partyRoleplace.has("picture")){
                            String picture = partyRoleplace.getString("picture");
                            partyRoleplaceBean.setPicture(picture);
                        }
                        if(partyRoleplace.has("thumbnail")){
                            String thumbnail = partyRoleplace.getString("thumbnail");
                            partyRoleplaceBean.setThumbnail(thumbnail);
                        }
                        if(partyRoleplace.has("tag")){
                            String tag = partyRoleplace.getString("tag");
                            partyRoleplaceBean.setTag(tag);
                        }
                        if(partyRoleplace.has("longitude")){
                            // Longitude and latitude are kept as strings, so no precision is lost
                            // converting them.
                            String longitude = partyRoleplace.getString("longitude");
                            partyRoleplaceBean.setLongitude(longitude);
                        }
                        if(partyRoleplace.has("latitude")){
                            String latitude = partyRoleplace.getString("latitude");
                            partyRoleplaceBean.setLatitude(latitude);
                        }
                    }

                    // Attached only after all fields were read, so a failure inside leaves
                    // partyRoleplace unset.
                    homeBean2.setPartyRoleplace(partyRoleplaceBean);
                }
            }
            // Grouped places are optional and may be ""; each entry is read with the same optional
            // fields as partyRoleplace, plus placeRole and without coordinates.
            if(json.has("groupPlacesInfos")&& !"".equals(json.get("groupPlacesInfos"))) {
                JSONArray groupPlacesInfos = json.getJSONArray("groupPlacesInfos");
                List<HomeBean2.GroupPlacesInfosBean> groupPlacesInfosBeanList=new ArrayList<>();
                for (int i=0;i<groupPlacesInfos.length();i++) {
                    JSONObject groupPlacesJSONObjecth= groupPlacesInfos.getJSONObject(i);
                    HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean=new HomeBean2.GroupPlacesInfosBean();
                    if(groupPlacesJSONObjecth.has("PlaceId")){
                        int placeId = groupPlacesJSONObjecth.getInt("PlaceId");
                        groupPlacesInfosBean.setPlaceId(placeId);
                    }
                    if(groupPlacesJSONObjecth.has("address")){
                        String address = groupPlacesJSONObjecth.getString("address");
                        groupPlacesInfosBean.setAddress(address);
                    }
                    if(groupPlacesJSONObjecth.has("distance")){
                        int distance = groupPlacesJSONObjecth.getInt("distance");
                        groupPlacesInfosBean.setDistance(distance);
                    }
                    if(groupPlacesJSONObjecth.has("picture")){
                        String picture = groupPlacesJSONObjecth.getString("picture");
                        groupPlacesInfosBean.setPicture(picture);
                    }
                    if(groupPlacesJSONObjecth.has("thumbnail")){
                        String thumbnail = groupPlacesJSONObjecth.getString("thumbnail");
                        groupPlacesInfosBean.setThumbnail(thumbnail);
                    }
                    if(groupPlacesJSONObjecth.has("tag")){
                        String tag = groupPlacesJSONObjecth.getString("tag");
                        groupPlacesInfosBean.setTag(tag);
                    }
                    if(groupPlacesJSONObjecth.has("placeRole")){
                        String placeRole = groupPlacesJSONObjecth.getString("placeRole");
                        groupPlacesInfosBean.setPlaceRole(placeRole);
                    }
                    groupPlacesInfosBeanList.add(groupPlacesInfosBean);
                }
                // The list is set only once every entry was read, so one bad entry drops all
                // grouped places.
                homeBean2.setGroupPlacesInfos(groupPlacesInfosBeanList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homeBean2;
    }

    /**
     * Parses an account log. Every key is required: msg, code, the "data" array, and in each entry
     * comment, createDate, digest, amount.amount, custOrder.id and custOrder.purchaseOrderNumber.
     * Any missing key throws and, since the list is attached after the loop, data stays unset; for
     * three entries where the second lacks "digest", the result has msg and code but no data.
     */
    public static AccountLog getaccountlog(String result){
        AccountLog accountLog = new AccountLog();
        ArrayList<AccountLog.DataBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);

            String msg = jsonObject.getString("msg");
            int code = jsonObject.getInt("code");
            accountLog.setMsg(msg);
            accountLog.setCode(code);
            // No has() or empty-string guard: a missing "data" or "data":"" throws here, leaving
            // only msg and code.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i <jsonArray.length() ; i++) {
                AccountLog.DataBean dataBean = new AccountLog.DataBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String comment = jsonObject1.getString("comment");
                String createDate = jsonObject1.getString("createDate");

                dataBean.setComment(comment);
                dataBean.setCreateDate(createDate);

                String digest = jsonObject1.getString("digest");

                dataBean.setDigest(digest);
                // The amount is an int nested one level down: {"amount":{"amount":500}} gives an
                // AmountBean holding 500.
                JSONObject amount = jsonObject1.getJSONObject("amount");
                int amount1 = amount.getInt("amount");
                AccountLog.DataBean.AmountBean amountBean = new AccountLog.DataBean.AmountBean();
                amountBean.setAmount(amount1);
                dataBean.setAmount(amountBean);
                // Only the order's id and purchase order number are kept; other custOrder fields
                // are ignored.
                JSONObject custOrder = jsonObject1.getJSONObject("custOrder");
                int id = custOrder.getInt("id");
                AccountLog.DataBean.CustOrderBean custOrderBean = new AccountLog.DataBean.CustOrderBean();
                custOrderBean.setId(id);
                String purchaseOrderNumber = jsonObject1.getJSONObject("custOrder").getString("purchaseOrderNumber");
                custOrderBean.setPurchaseOrderNumber(purchaseOrderNumber);
                dataBean.setCreateDate(createDate);
                dataBean.setCustOrder(custOrderBean);
                list.add(dataBean);
            }
            // Attached after the loop; a failure in any entry leaves data unset even though
            // earlier entries were built.
            accountLog.setData(list);



        } catch (JSONException e) {
            e.printStackTrace();
        }

        return accountLog;
    }
    /**
     * Parses a product-offer list together with a usage id and status. msg, code and the
     * "productOffer" array are required, as are each offer's id, name, "transientData" and
     * "productSpec" keys; the two nested objects may be "" to mean absent. votes and
     * prodCatProdOfferId are kept as strings here.
     */
    public static ColectLvBean getcolectlvBean(String result){
        ColectLvBean colectLvBean = new ColectLvBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            int code = jsonObject.getInt("code");
            colectLvBean.setCode(code);
            colectLvBean.setMsg(msg);
            // usageId and usageStatus are optional and read as strings before the offer list, so
            // they survive a failure inside the list.
            if(jsonObject.has("usageId")){
                String usageId = jsonObject.getString("usageId");
                colectLvBean.setUsageId(usageId);
            }
            if(jsonObject.has("usageStatus")){
                String usageStatus = jsonObject.getString("usageStatus");
                colectLvBean.setUsageStatus(usageStatus);
            }
            // A missing "productOffer" throws here, leaving only msg, code and the usage fields.
            JSONArray productOffer = jsonObject.getJSONArray("productOffer");
            List<ColectLvBean.ProductOfferBean> productOfferBeanList = new ArrayList<>();
            for (int i = 0; i <productOffer.length() ; i++) {
                ColectLvBean.ProductOfferBean productOfferBean = new ColectLvBean.ProductOfferBean();

                JSONObject jsonObject1 = productOffer.getJSONObject(i);
                // id is read before the transient data but set on the bean after it; both are
                // required, so the order only matters for which key's absence is reported first.
                int id = jsonObject1.getInt("id");
                JSONObject transientData ;
                // get() throws on a missing key, so "transientData" must exist as an object or "";
                // once past this check the has() test inside is always true.
                if(!"".equals(jsonObject1.get("transientData"))) {
                    if(jsonObject1.has("transientData")) {
                        transientData = jsonObject1.getJSONObject("transientData");
                        ColectLvBean.ProductOfferBean.TransientDataBean transientDataBean = new ColectLvBean.ProductOfferBean.TransientDataBean();
                        if(transientData.has("votes")){
                            // votes is kept as a string here, whereas getsimpleBean and
                            // getPersonLvBean read it as an int.
                            String votes = transientData.getString("votes");
                            transientDataBean.setVotes(votes);
                        }
                        if(transientData.has("prodCatProdOfferId")){
                            String prodCatProdOfferId = transientData.getString("prodCatProdOfferId");
                            transientDataBean.setProdCatProdOfferId(prodCatProdOfferId);
                        }
                        productOfferBean.setTransientData(transientDataBean);
                    }
                }

                productOfferBean.setId(id);
                // name is required; an offer without it throws and the whole productOffer list is
                // lost.
                String name = jsonObject1.getString("name");
                productOfferBean.setName(name);
                JSONObject productSpec;
                // "productSpec" must exist; "" leaves the spec unset, and an object supplies
                // optional id, picture, thumbnail and name.
                if(!"".equals(jsonObject1.get("productSpec"))) {
                    productSpec = jsonObject1.getJSONObject("productSpec");
                    ColectLvBean.ProductOfferBean.ProductSpecBean productSpecBean = new ColectLvBean.ProductOfferBean.ProductSpecBean();
                    if(productSpec.has("id")){
                        int id1 = productSpec.getInt("id");
                        productSpecBean.setId(id1);
                    }
                    if(productSpec.has("picture")){
                        String picture = productSpec.getString("picture");
                        productSpecBean.setPicture(picture);
                    }
                    if(productSpec.has("thumbnail")){
                        String thumbnail = productSpec.getString("thumbnail");
                        productSpecBean.setThumbnail(thumbnail);
                    }
                    if(productSpec.has("name")){
                        String name1 = productSpec.getString("name");
                        productSpecBean.setName(name1);
                    }
                    productOfferBean.setProductSpec(productSpecBean);
                }
                productOfferBeanList.add(productOfferBean);
            }



            // Set only after every offer was read; one bad offer means no offer list.
            colectLvBean.setProductOffer(productOfferBeanList);





        } catch (JSONException e) {
            e.printStackTrace();
        }



        return colectLvBean;
    }
    /**
     * Same response shape and rules as getcolectlvBean, filling a SimpleBean instead. The only
     * difference in reading is that votes is an int here, so "votes":12 is stored as 12.
     */
    public static SimpleBean getsimpleBean(String result){

        SimpleBean simpleBean = new SimpleBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            int code = jsonObject.getInt("code");
            simpleBean.setCode(code);
            simpleBean.setMsg(msg);
            if(jsonObject.has("usageStatus")){
                String usageStatus = jsonObject.getString("usageStatus");
                simpleBean.setUsageStatus(usageStatus);
            }
            if(jsonObject.has("usageId")){
                String usageId = jsonObject.getString("usageId");
                simpleBean.setUsageId(usageId);
            }
            // Required, as in getcolectlvBean; a missing array leaves msg, code and the usage
            // fields only.
            JSONArray productOffer = jsonObject.getJSONArray("productOffer");
            List<SimpleBean.ProductOfferBean> productOfferBeanList = new ArrayList<>();
            for (int i = 0; i <productOffer.length() ; i++) {
                SimpleBean.ProductOfferBean productOfferBean = new SimpleBean.ProductOfferBean();

                JSONObject jsonObject1 = productOffer.getJSONObject(i);
                int id = jsonObject1.getInt("id");
                JSONObject transientData ;
                // "transientData" must be present as an object or ""; a missing key throws and
                // ends the parse.
                if(!"".equals(jsonObject1.get("transientData"))) {
                    if(jsonObject1.has("transientData")) {
                        transientData = jsonObject1.getJSONObject("transientData");
                        SimpleBean.ProductOfferBean.TransientDataBean transientDataBean = new SimpleBean.ProductOfferBean.TransientDataBean();
                        if(transientData.has("votes")){
                            // Read as an int; a value getInt cannot convert throws and drops the
                            // whole offer list.
                            int votes = transientData.getInt("votes");
                            transientDataBean.setVotes(votes);
                        }
                        if(transientData.has("prodCatProdOfferId")){
                            String prodCatProdOfferId = transientData.getString("prodCatProdOfferId");
                            transientDataBean.setProdCatProdOfferId(prodCatProdOfferId);
                        }
                        productOfferBean.setTransientData(transientDataBean);
                    }
                }

                productOfferBean.setId(id);
                String name = jsonObject1.getString("name");
                productOfferBean.setName(name);
                JSONObject productSpec;
                // "productSpec" must be present; "" leaves this offer without a spec bean.
                if(!"".equals(jsonObject1.get("productSpec"))) {
                    productSpec = jsonObject1.getJSONObject("productSpec");
                    SimpleBean.ProductOfferBean.ProductSpecBean productSpecBean = new SimpleBean.ProductOfferBean.ProductSpecBean();
                    if(productSpec.has("id")){
                        int id1 = productSpec.getInt("id");
                        productSpecBean.setId(id1);
                    }
                    if(productSpec.has("picture")){
                        String picture = productSpec.getString("picture");
                        productSpecBean.setPicture(picture);
                    }
                    if(productSpec.has("thumbnail")){
                        String thumbnail = productSpec.getString("thumbnail");
                        productSpecBean.setThumbnail(thumbnail);
                    }
                    if(productSpec.has("name")){
                        String name1 = productSpec.getString("name");
                        productSpecBean.setName(name1);
                    }
                    productOfferBean.setProductSpec(productSpecBean);
                }
                productOfferBeanList.add(productOfferBean);
            }



            // Attached after the loop, so the list is all-or-nothing.
            simpleBean.setProductOffer(productOfferBeanList);





        } catch (JSONException e) {
            e.printStackTrace();
        }

        return simpleBean;
    }
    /**
     * Parses a product-offer list with sales data. msg, code and "productOffer" are required, and
     * each offer needs id, name, "transientData" and "productSpec" keys, where "" stands for an
     * absent object. The transient data adds a sold count, an int offer id and an optional price.
     */
    public static PersonLvBean getPersonLvBean(String result){
        PersonLvBean personLvBean = new PersonLvBean();
        try {

            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            int code = jsonObject.getInt("code");
            personLvBean.setCode(code);
            personLvBean.setMsg(msg);
            // No usage fields are read for this response; a missing array ends the parse with only
            // msg and code set.
            JSONArray productOffer = jsonObject.getJSONArray("productOffer");
            List<PersonLvBean.ProductOfferBean> productOfferBeanList = new ArrayList<>();
            for (int i = 0; i <productOffer.length() ; i++) {
                PersonLvBean.ProductOfferBean productOfferBean = new PersonLvBean.ProductOfferBean();

                JSONObject jsonObject1 = productOffer.getJSONObject(i);
                int id = jsonObject1.getInt("id");
                JSONObject transientData ;
                if(!"".equals(jsonObject1.get("transientData"))) {
                  if(jsonObject1.has("transientData")) {
                      transientData = jsonObject1.getJSONObject("transientData");
                      PersonLvBean.ProductOfferBean.TransientDataBean transientDataBean = new PersonLvBean.ProductOfferBean.TransientDataBean();
                      if(transientData.has("votes")){
                          int votes = transientData.getInt("votes");
                          transientDataBean.setVotes(votes);
                      }
                      // The key is "Sold" with a capital S; a lower-case "sold" would not be found
                      // and the field would keep its default.
                      if(transientData.has("Sold")){
                          int sold = transientData.getInt("Sold");
                          transientDataBean.setSold(sold);
                      }
                      if(transientData.has("prodCatProdOfferId")){
                          // prodCatProdOfferId is an int here, unlike the string form in
                          // getcolectlvBean and getsimpleBean.
                          int prodCatProdOfferId = transientData.getInt("prodCatProdOfferId");
                          transientDataBean.setProdCatProdOfferId(prodCatProdOfferId);
                      }
                      if(transientData.has("price")){
                          // price is optional, but when present its "amount" is required;
                          // {"price":{"amount":1200}} gives a PriceBean holding 1200.
                          JSONObject price = transientData.getJSONObject("price");
                          PersonLvBean.ProductOfferBean.TransientDataBean.PriceBean priceBean = new PersonLvBean.ProductOfferBean.TransientDataBean.PriceBean();
                          int amount = price.getInt("amount");
                          priceBean.setAmount(amount);
                          transientDataBean.setPrice(priceBean);
                      }
                      // Attached only after all transient fields, so a failed price read drops the
                      // whole offer list rather than leaving a half-filled entry.
                      productOfferBean.setTransientData(transientDataBean);
                  }
                }

                productOfferBean.setId(id);
                String name = jsonObject1.getString("name");
                productOfferBean.setName(name);
                JSONObject productSpec;
                if(!"".equals(jsonObject1.get("productSpec"))) {
                    productSpec = jsonObject1.getJSONObject("productSpec");
                    PersonLvBean.ProductOfferBean.ProductSpecBean productSpecBean = new PersonLvBean.ProductOfferBean.ProductSpecBean();
                    if(productSpec.has("id")){
                        int id1 = productSpec.getInt("id");
                        productSpecBean.setId(id1);
                    }
                    if(productSpec.has("picture")){
                        String picture = productSpec.getString("picture");
                        productSpecBean.setPicture(picture);
                    }
                    if(productSpec.has("thumbnail")){
                        String thumbnail = productSpec.getString("thumbnail");
                        productSpecBean.setThumbnail(thumbnail);
                    }
                    if(productSpec.has("name")){
                        String name1 = productSpec.getString("name");
                        productSpecBean.setName(name1);
                    }
                    productOfferBean.setProductSpec(productSpecBean);
                }
                productOfferBeanList.add(productOfferBean);
            }



            // The list is set only after every offer was read.
            personLvBean.setProductOffer(productOfferBeanList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

                return personLvBean;
    }
    /**
     * Parses candidate product specs. msg, code and "candidateProdSpecList" are required; each
     * candidate's name, id, picture and thumbnail are optional.
     */
    public static Personrv1Bean getPersonrv1Bean(String result){
        Personrv1Bean personrv1Bean = new Personrv1Bean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            int code = jsonObject.getInt("code");
            personrv1Bean.setMsg(msg);
            personrv1Bean.setCode(code);

            // No empty-string guard: a "" value throws here, leaving only msg and code.
            JSONArray candidateProdSpecList = jsonObject.getJSONArray("candidateProdSpecList");
            List<Personrv1Bean.CandidateProdSpecListBean> candidateProdSpecListBeanList = new ArrayList<>();
            for (int i = 0; i <candidateProdSpecList.length() ; i++) {
              JSONObject jsonObject1 = candidateProdSpecList.getJSONObject(i);
                Personrv1Bean.CandidateProdSpecListBean candidateProdSpecListBean = new Personrv1Bean.CandidateProdSpecListBean();
                if(jsonObject1.has("name")){
                    String name = jsonObject1.getString("name");
                    candidateProdSpecListBean.setName(name);
                }
                if(jsonObject1.has("id")){
                    int id = jsonObject1.getInt("id");
                    candidateProdSpecListBean.setId(id);
                }
                if(jsonObject1.has("picture")){
                    String picture = jsonObject1.getString("picture");
                    candidateProdSpecListBean.setPicture(picture);
                }
                if(jsonObject1.has("thumbnail")){
                    String thumbnail = jsonObject1.getString("thumbnail");
                    candidateProdSpecListBean.setThumbnail(thumbnail);
                }
                candidateProdSpecListBeanList.add(candidateProdSpecListBean);
            }
            // Attached after the loop, so one bad candidate drops the whole list.
            personrv1Bean.setCandidateProdSpecList(candidateProdSpecListBeanList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return personrv1Bean;
    }
    /**
     * Parses two catalogues, product offers and service offers, each given as an array or "". Both
     * list keys must exist. Within each entry nearly every field is required, so any missing one
     * ends the parse.
     */
    public static Welfare getWelfare(String result){

        Welfare welfare = new Welfare();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a key named "cade" fills the code; a response carrying "code" alone leaves it
            // at the bean's default. msg is optional.
            if (jsonObject.has("cade")) {
                int cade = jsonObject.getInt("cade");
                welfare.setCode(cade);
            }
            if (jsonObject.has("msg")) {
                String msg = jsonObject.getString("msg");
                welfare.setMsg(msg);
            }

            // Both lists are created before parsing and attached together at the end, so on
            // success each is non-null (empty when its key held ""), and any exception leaves both
            // unset even if the first was fully read.
            List<Welfare.ProdProdCatProdOfferListBean> prodProdCatProdOfferListBeanList = new ArrayList<>();
            ArrayList<Welfare.ServiceProdCatProdOfferListBean> serviceProdCatProdOfferListBeanList = new ArrayList<>();
            // get() throws on a missing key, so the product list key must exist; "" skips this
            // section and leaves its list empty.
            if(!"".equals(jsonObject.get("prod_ProdCatProdOffer_List"))) {
                JSONArray prod_ProdCatProdOffer_List = jsonObject.getJSONArray("prod_ProdCatProdOffer_List");

                for (int i = 0; i <prod_ProdCatProdOffer_List.length() ; i++) {
                    JSONObject jsonObject1 = prod_ProdCatProdOffer_List.getJSONObject(i);
                    Welfare.ProdProdCatProdOfferListBean prodProdCatProdOfferListBean = new Welfare.ProdProdCatProdOfferListBean();
                    if (jsonObject1.has("id")) {
                        int id = jsonObject1.getInt("id");
                        prodProdCatProdOfferListBean.setId(id);
                    }
                    // name, description and status are required; only id is optional.
                    String name = jsonObject1.getString("name");
                    prodProdCatProdOfferListBean.setName(name);
                    String description = jsonObject1.getString("description");
                    prodProdCatProdOfferListBean.setDescription(description);
                    String status = jsonObject1.getString("status");
                    prodProdCatProdOfferListBean.setStatus(status);
                    Welfare.ProdProdCatProdOfferListBean.ProductSpecBean productSpecBean = new Welfare.ProdProdCatProdOfferListBean.ProductSpecBean();
                    // productSpec is required, with description, name, thumbnail, picture and
                    // rootEntityType.name all required inside it.
                    JSONObject productSpec = jsonObject1.getJSONObject("productSpec");
                    productSpecBean.setDescription(productSpec.getString("description"));
                    productSpecBean.setName(productSpec.getString("name"));
                    productSpecBean.setThumbnail(productSpec.getString("thumbnail"));
                    productSpecBean.setPicture(productSpec.getString("picture"));
                    Welfare.ProdProdCatProdOfferListBean.ProductSpecBean.RootEntityTypeBean rootEntityTypeBean = new Welfare.ProdProdCatProdOfferListBean.ProductSpecBean.RootEntityTypeBean();
                    // Only the root entity type's name is kept.
                    rootEntityTypeBean.setName(productSpec.getJSONObject("rootEntityType").getString("name"));
                    productSpecBean.setRootEntityType(rootEntityTypeBean);
                    prodProdCatProdOfferListBean.setProductSpec(productSpecBean);
                    prodProdCatProdOfferListBeanList.add(prodProdCatProdOfferListBean);
                }
            }




            // The service list key must also exist; "" leaves its list empty.
            if(!"".equals(jsonObject.get("service_ProdCatProdOffer_List"))) {
                JSONArray service_ProdCatProdOffer_List = jsonObject.getJSONArray("service_ProdCatProdOffer_List");
                for (int i = 0; i <service_ProdCatProdOffer_List.length() ; i++) {
                    JSONObject jsonObject1 = service_ProdCatProdOffer_List.getJSONObject(i);
                    Welfare.ServiceProdCatProdOfferListBean serviceProdCatProdOfferListBean = new Welfare.ServiceProdCatProdOfferListBean();
                    if (jsonObject1.has("id")) {
                        int id = jsonObject1.getInt("id");
                        serviceProdCatProdOfferListBean.setId(id);
                    }
                    String name = jsonObject1.getString("name");
                    serviceProdCatProdOfferListBean.setName(name);
                    String description = jsonObject1.getString("description");
                    serviceProdCatProdOfferListBean.setDescription(description);
                    String status = jsonObject1.getString("status");
                    serviceProdCatProdOfferListBean.setStatus(status);
                    // Service entries, unlike product entries, need a "transientData" object with
                    // a "price" object inside.
                    JSONObject transientData = jsonObject1.getJSONObject("transientData");
                    Welfare.ServiceProdCatProdOfferListBean.TransientDataBeanXXX transientDataBeanXXX = new Welfare.ServiceProdCatProdOfferListBean.TransientDataBeanXXX();
                    Welfare.ServiceProdCatProdOfferListBean.TransientDataBeanXXX.PriceBeanX priceBeanX = new Welfare.ServiceProdCatProdOfferListBean.TransientDataBeanXXX.PriceBeanX();

                    // The price bean is attached before being filled; later setters change the
                    // same object, so the attached price ends up complete.
                    transientDataBeanXXX.setPrice(priceBeanX);
                    JSONObject price = transientData.getJSONObject("price");
                    // amount and style are ints, while currency and units are kept as strings; all
                    // four are required.
                    priceBeanX.setAmount(price.getInt("amount"));
                    priceBeanX.setCurrency(price.getString("currency"));
                    priceBeanX.setStyle(price.getInt("style"));
                    priceBeanX.setUnits(price.getString("units"));

                    serviceProdCatProdOfferListBean.setTransientData(transientDataBeanXXX);
                    Welfare.ServiceProdCatProdOfferListBean.ProductSpecBeanX productSpecBeanX = new Welfare.ServiceProdCatProdOfferListBean.ProductSpecBeanX();
                    JSONObject productSpec = jsonObject1.getJSONObject("productSpec");
                    productSpecBeanX.setDescription(productSpec.getString("description"));
                    productSpecBeanX.setName(productSpec.getString("name"));
                    // The service spec also requires an int id, which the product spec does not
                    // read.
                    productSpecBeanX.setId(productSpec.getInt("id"));
                    productSpecBeanX.setThumbnail(productSpec.getString("thumbnail"));
                    productSpecBeanX.setPicture(productSpec.getString("picture"));
                    Welfare.ServiceProdCatProdOfferListBean.ProductSpecBeanX.RootEntityTypeBeanX rootEntityTypeBeanX = new Welfare.ServiceProdCatProdOfferListBean.ProductSpecBeanX.RootEntityTypeBeanX();
                    rootEntityTypeBeanX.setName(productSpec.getJSONObject("rootEntityType").getString("name"));
                    productSpecBeanX.setRootEntityType(rootEntityTypeBeanX);
                    serviceProdCatProdOfferListBean.setProductSpec(productSpecBeanX);
                    serviceProdCatProdOfferListBeanList.add(serviceProdCatProdOfferListBean);
                }
            }


            // Reached only when both sections parsed; the two lists are attached together.
            welfare.setProd_ProdCatProdOffer_List(prodProdCatProdOfferListBeanList);
            welfare.setService_ProdCatProdOffer_List(serviceProdCatProdOfferListBeanList);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        return welfare;
    }


    /**
     * Parses product types and product offers with their candidate specs. msg and code are
     * required, and both list keys must be present as an array or "". Every offer needs name, id
     * and a candidate list, and every candidate needs id, name, picture and thumbnail.
     */
    public static BundledProdOfferAndCandidateProdSpecB getBundledProdOfferAndCandidateProdSpecB(String json){
        BundledProdOfferAndCandidateProdSpecB bundledProdOfferAndCandidateProdSpecB = new BundledProdOfferAndCandidateProdSpecB();
        try {
            JSONObject jsonObject = new JSONObject(json);
            bundledProdOfferAndCandidateProdSpecB.setMsg(jsonObject.getString("msg"));
            bundledProdOfferAndCandidateProdSpecB.setCode(jsonObject.getInt("code"));
            // get() throws on a missing key; "" leaves the type list unset.
            if(!"".equals(jsonObject.get("prodTypeList"))){
                JSONArray typelist = jsonObject.getJSONArray("prodTypeList");
                List<String> prodTypeList = new ArrayList<>();
                for(int i=0;i<typelist.length();i++){
                    // Each array element is taken as a string, in array order.
                    prodTypeList.add(typelist.getString(i));
                }
                bundledProdOfferAndCandidateProdSpecB.setProdTypeList(prodTypeList);
            }
            // As with the type list, the key must exist; "" leaves the offer list unset.
            if(!"".equals(jsonObject.get("productOfferList"))){
                List<BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean> list = new ArrayList<>();
                JSONArray productOfferList = jsonObject.getJSONArray("productOfferList");
                for(int i=0;i<productOfferList.length();i++){
                    JSONObject jsonObject1 = productOfferList.getJSONObject(i);
                    BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean productOfferListBean = new BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean();
                    productOfferListBean.setName(jsonObject1.getString("name"));
                    productOfferListBean.setId(jsonObject1.getInt("id"));
                    List<BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean> list1 = new ArrayList<>();
                    // The nested candidate list has no empty-string guard, so "" here throws and
                    // drops the whole offer list.
                    JSONArray candidateProdSpecList = jsonObject1.getJSONArray("candidateProdSpecList");
                    for (int j=0;j<candidateProdSpecList.length();j++){
                        JSONObject jsonObject2 = candidateProdSpecList.getJSONObject(j);
                        BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean candidateProdSpecListBean = new BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean();
                        candidateProdSpecListBean.setId(jsonObject2.getInt("id"));
                        candidateProdSpecListBean.setName(jsonObject2.getString("name"));
                        candidateProdSpecListBean.setPicture(jsonObject2.getString("picture"));
                        candidateProdSpecListBean.setThumbnail(jsonObject2.getString("thumbnail"));
                        list1.add(candidateProdSpecListBean);
                    }
                    // Candidates are attached after their loop and the offer is added after that,
                    // so the list holds only fully read offers.
                    productOfferListBean.setCandidateProdSpecList(list1);
                    list.add(productOfferListBean);
                }
                bundledProdOfferAndCandidateProdSpecB.setProductOfferList(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundledProdOfferAndCandidateProdSpecB;
    }

    /**
     * Parses one order: header fields, an optional seller, the required line items and delivery
     * address, then validity and status. msg and code are required. Because validFor and status
     * are read last, a missing item list or delivery address leaves them unset.
     */
    public static JCOrderList1 getJCOrderList1(String json){
        JCOrderList1 jcOrderList1 = new JCOrderList1();
        try {
            JSONObject jsonObject = new JSONObject(json);
            jcOrderList1.setMsg(jsonObject.getString("msg"));
            jcOrderList1.setCode(jsonObject.getInt("code"));
            // Order number, status date, balance, sum and order date are all optional; balance and
            // sum are ints.
            if (jsonObject.has("purchaseOrderNumber")){
                jcOrderList1.setPurchaseOrderNumber(jsonObject.getString("purchaseOrderNumber"));
            }
            if (jsonObject.has("statusDate")) {
                // The "statusDate" value goes into the field set by setStatuDate.
                jcOrderList1.setStatuDate(jsonObject.getString("statusDate"));
            }
            if (jsonObject.has("balance")) {
                jcOrderList1.setBalance(jsonObject.getInt("balance"));
            }
            if (jsonObject.has("sum")) {
                jcOrderList1.setSum(jsonObject.getInt("sum"));
            }
            if (jsonObject.has("orderDate")) {
                jcOrderList1.setOrderDate(jsonObject.getString("orderDate"));
            }
            // The seller is optional, and each of its fields is optional; PlaceId is kept as a
            // string.
            if (jsonObject.has("seller")){
                JSONObject seller = jsonObject.getJSONObject("seller");
                JCOrderList1.SellerBean sellerBean = new JCOrderList1.SellerBean();
                if (seller.has("address")){
                    sellerBean.setAddress(seller.getString("address"));
                }
                if (seller.has("PlaceId")) {
                    sellerBean.setPlaceId(seller.getString("PlaceId"));
                }
                if (seller.has("type")) {

                }
                if (seller.has("comment")) {
                    sellerBean.setComment(seller.getString("comment"));
                }
                if (seller.has("tag")) {
                    sellerBean.setTag(seller.getString("tag"));
                }
                if (seller.has("picture")) {
                    sellerBean.setPicture(seller.getString("picture"));
                }
                if (seller.has("thumbnail")) {
                    sellerBean.setThumbnail(seller.getString("thumbnail"));
                }
                // The seller is attached after all its fields, so a failure inside drops it.
                jcOrderList1.setSeller(sellerBean);
            }
            // Required: a missing key or "" throws here, with only the header and seller set.
            JSONArray customerOrderItems = jsonObject.getJSONArray("customerOrderItems");
            List<JCOrderList1.CustomerOrderItemsBean> list = new ArrayList<>();
            for (int i = 0; i < customerOrderItems.length(); i++) {
                JSONObject everyCustomerItem =customerOrderItems.getJSONObject(i);
                JCOrderList1.CustomerOrderItemsBean customerOrderItemsBean = new JCOrderList1.CustomerOrderItemsBean();
                // price and count are ints; the price is copied as given, with no calculation from
                // count.
                if (everyCustomerItem.has("price")){
                    customerOrderItemsBean.setPrice(everyCustomerItem.getInt("price"));
                }
                if (everyCustomerItem.has("name")){
                    customerOrderItemsBean.setName(everyCustomerItem.getString("name"));
                }
                if (everyCustomerItem.has("count")){
                    customerOrderItemsBean.setCount(everyCustomerItem.getInt("count"));
                }
                // The item's thumbnail comes from "prodSpecThumbnail" and its id from
                // "productSpecId".
                if (everyCustomerItem.has("prodSpecThumbnail")){
                    customerOrderItemsBean.setThumbnail(everyCustomerItem.getString("prodSpecThumbnail"));
                }
                if (everyCustomerItem.has("productSpecId")){
                    customerOrderItemsBean.setId(everyCustomerItem.getInt("productSpecId"));
                }
                // Every item gets an info list, empty when "orderInfos" is absent or "".
                List<JCOrderList1.CustomerOrderItemsBean.OrderInfosBean> orderInfosBeans = new ArrayList<>();
                if(everyCustomerItem.has("orderInfos")&&null!=everyCustomerItem.get("orderInfos")&&!"".equals(everyCustomerItem.get("orderInfos"))){
                    JSONArray orderInfos = everyCustomerItem.getJSONArray("orderInfos");
                    for (int j = 0; j < orderInfos.length(); j++) {
                        JCOrderList1.CustomerOrderItemsBean.OrderInfosBean orderInfosBean = new JCOrderList1.CustomerOrderItemsBean.OrderInfosBean();
                        JSONObject everyOrderItem =orderInfos.getJSONObject(j);
                        // Within each info entry, name and count are both required.
                        orderInfosBean.setName(everyOrderItem.getString("name"));
                        orderInfosBean.setCount(everyOrderItem.getInt("count"));
                        orderInfosBeans.add(orderInfosBean);
                    }
                }
                customerOrderItemsBean.setOrderInfos(orderInfosBeans);
                list.add(customerOrderItemsBean);
            }
            jcOrderList1.setCustomerOrderItems(list);
            // The delivery address is required, but every field inside it is optional; placeId is
            // kept as a string.
            JSONObject deliveryAddress = jsonObject.getJSONObject("deliveryAddress");
            JCOrderList1.DeliveryAddressBean deliveryAddressBean = new JCOrderList1.DeliveryAddressBean();
            if (deliveryAddress.has("address")){
                deliveryAddressBean.setAddress(deliveryAddress.getString("address"));
            }
            if (deliveryAddress.has("placeId")){
                deliveryAddressBean.setPlaceId(deliveryAddress.getString("placeId"));
            }
            if (deliveryAddress.has("comment")){
                deliveryAddressBean.setComment(deliveryAddress.getString("comment"));
            }
            if (deliveryAddress.has("tag")){
                deliveryAddressBean.setTag(deliveryAddress.getString("tag"));
            }
            if (deliveryAddress.has("picture")){
                deliveryAddressBean.setPicture(deliveryAddress.getString("picture"));
            }
            if (deliveryAddress.has("thumbnail")){
                deliveryAddressBean.setThumbnail(deliveryAddress.getString("thumbnail"));
            }
            jcOrderList1.setDeliveryAddress(deliveryAddressBean);
            // validFor and status are optional and read only after the delivery address succeeded.
            if (jsonObject.has("validFor")){
                jcOrderList1.setValidFor(jsonObject.getString("validFor"));
            }
            if (jsonObject.has("status")){
                jcOrderList1.setStatus(jsonObject.getString("status"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jcOrderList1;
    }

    public static JCOrderList1 getJCOrderList2(String json){
        JCOrderList1 jcOrderList2 = new JCOrderList1();
        try {
            JSONObject jsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jcOrderList2;
    }
    /**
     * Parses the result of placing an order. code and msg are required; the customer order id is
     * an optional int, and its status and number are optional strings.
     */
    public static ApplyOrdingBean getApplyOrdingBean(String result){
        ApplyOrdingBean applyOrdingBean = new ApplyOrdingBean();
        try {
            JSONObject jsonObject = new JSONObject(result);

            // code is read before msg, so a missing msg throws after code was fetched but before
            // either is set, leaving the bean empty.
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            applyOrdingBean.setCode(code);
            applyOrdingBean.setMsg(msg);
            if(jsonObject.has("custOrderId")){
                int custOrderId = jsonObject.getInt("custOrderId");
                applyOrdingBean.setCustOrderId(custOrderId);
            }
            if(jsonObject.has("custOrderStatus")){
                String custOrderStatus = jsonObject.getString("custOrderStatus");
                applyOrdingBean.setCustOrderStatus(custOrderStatus);
            }
            if(jsonObject.has("custOrderNumber")){
                String custOrderNumber = jsonObject.getString("custOrderNumber");
                applyOrdingBean.setCustOrderNumber(custOrderNumber);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return applyOrdingBean;
    }
    /**
     * Parses a list of vote entries. code and msg are required, and the "list" key must exist as
     * an array or "". Every entry field is optional and kept as a string, including id and votes.
     */
    public static VoiteContentBean getVoiteContentBean(String result){
        VoiteContentBean voiteContentBean = new VoiteContentBean();
        try {
            JSONObject jsonObject = new JSONObject(result);

            voiteContentBean.setCode(jsonObject.getInt("code"));
            voiteContentBean.setMsg(jsonObject.getString("msg"));
            // get() throws when "list" is missing; "" leaves the list unset.
            if(!"".equals(jsonObject.get("list"))){
                JSONArray list = jsonObject.getJSONArray("list");
                List<VoiteContentBean.ListBean> listBeen = new ArrayList<>();
                for(int i=0;i<list.length();i++){
                    JSONObject jsonObject1 = list.getJSONObject(i);
                    VoiteContentBean.ListBean listBean = new VoiteContentBean.ListBean();

                    // Ids are kept as strings here, so numeric and text ids are stored alike.
                    if(jsonObject1.has("id")) {
                        listBean.setId(jsonObject1.getString("id"));
                    }

                    if(jsonObject1.has("prodSpaceType")) {
                        listBean.setProdSpaceType(jsonObject1.getString("prodSpaceType"));
                    }

                    if(jsonObject1.has("prodCatalogType")) {
                        listBean.setProdCatalogType(jsonObject1.getString("prodCatalogType"));
                    }

                    if(jsonObject1.has("name")) {
                        listBean.setName(jsonObject1.getString("name"));
                    }

                    if(jsonObject1.has("votes")) {
                        listBean.setVotes(jsonObject1.getString("votes"));
                    }

                    if(jsonObject1.has("status")) {
                        listBean.setStatus(jsonObject1.getString("status"));
                    }

                    if(jsonObject1.has("picture")) {
                        listBean.setPicture(jsonObject1.getString("picture"));
                    }

                    if(jsonObject1.has("thumbnail")) {
                        listBean.setThumbnail(jsonObject1.getString("thumbnail"));
                    }

                    if(jsonObject1.has("prodOfferId")) {
                        listBean.setProdOfferId(jsonObject1.getString("prodOfferId"));
                    }

                    listBeen.add(listBean);
                }

                // Attached after the loop, so the list is all-or-nothing.
                voiteContentBean.setList(listBeen);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return voiteContentBean;
    }
    /**
     * Parses notification messages. Every key is optional: code, msg, the message array and each
     * message field. Unlike most parsers here, it attaches the message list even when the array is
     * missing or "".
     */
    public static Message getMessage(String result){
        Message message = new Message();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has("code")){
                message.setCode(jsonObject.getInt("code"));
            }
            if(jsonObject.has("msg")){
                message.setMsg( jsonObject.getString("msg"));
            }

            // The list is created up front and attached on every path that does not throw, so a
            // successful parse never leaves the messages null; with no messages it is empty.
            List<Message.MessgaeBean> list= new ArrayList<>();
            // The key is "messgae", as the response spells it; has() first avoids a throw from
            // get() on a missing key.
            if(jsonObject.has("messgae")&& !("").equals(jsonObject.get("messgae"))){
                JSONArray array= jsonObject.getJSONArray("messgae");
                for (int i = 0;i<array.length();i++){
                    JSONObject jsonObject1= array.getJSONObject(i);
                    Message.MessgaeBean mesb = new Message.MessgaeBean();
                    if(jsonObject1.has("title")){
                        mesb.setTitle( jsonObject1.getString("title"));
                    }

                    if(jsonObject1.has("content")){
                        mesb.setContent( jsonObject1.getString("content"));
                    }
                    if(jsonObject1.has("notiStatus")){
                        mesb.setNotiStatus( jsonObject1.getString("notiStatus"));
                    }
                    if(jsonObject1.has("issueDate")){
                        mesb.setIssueDate( jsonObject1.getString("issueDate"));
                    }
                    if(jsonObject1.has("id")){
                        // id is the only int field; a non-numeric id throws and the message list
                        // is not attached.
                        mesb.setId( jsonObject1.getInt("id"));
                    }
                    if(jsonObject1.has("interactionDate")){
                        mesb.setInteractionDate( jsonObject1.getString("interactionDate"));
                    }
                    list.add(mesb);
                }


            }

            message.setMessgae(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }
    /**
     * Parses offers grouped by catalogue type. code, msg and isReserve are optional, and so is
     * "prodOfferMap". From that map only the "简单菜式" array is read, into the Jdcs list; any other
     * keys in the map are ignored.
     */
    public static OffersByCatTypeBean getOffersByCatType(String result){
        OffersByCatTypeBean offersByCatTypeBean = new OffersByCatTypeBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has("code")){
                offersByCatTypeBean.setCode(jsonObject.getInt("code"));
            }
            if(jsonObject.has("msg")){
                offersByCatTypeBean.setMsg( jsonObject.getString("msg"));
            }
            if(jsonObject.has("isReserve")){
                offersByCatTypeBean.setIsReserve( jsonObject.getString("isReserve"));
            }
            // The map bean is attached whenever "prodOfferMap" exists, even when the array inside
            // is absent or "", so callers can get a map bean whose list is unset.
            if(jsonObject.has("prodOfferMap")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("prodOfferMap");
                OffersByCatTypeBean.ProdOfferMapBean prodOfferMapBean = new OffersByCatTypeBean.ProdOfferMapBean();
                // has() before get() avoids a throw on a missing key; "" leaves the list unset.
                if(jsonObject1.has("简单菜式") && !("").equals(jsonObject1.get("简单菜式"))){
                    JSONArray array= jsonObject1.getJSONArray("简单菜式");
                    List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> list=new ArrayList<>();
                    for (int i = 0;i<array.length();i++){
                        OffersByCatTypeBean.ProdOfferMapBean.JdcsBean jdcs=new OffersByCatTypeBean.ProdOfferMapBean.JdcsBean();
                        JSONObject jsonObject2= array.getJSONObject(i);
                        if(jsonObject2.has("id")){
                            jdcs.setId( jsonObject2.getString("id"));
                        }
                        if(jsonObject2.has("name")){
                            jdcs.setName( jsonObject2.getString("name"));
                        }
                        // "oo" and "xx" are copied as they are, like every other item field, as
                        // optional strings.
                        if(jsonObject2.has("oo")){
                            jdcs.setOo( jsonObject2.getString("oo"));
                        }
                        if(jsonObject2.has("xx")){
                            jdcs.setXx( jsonObject2.getString("xx"));
                        }
                        if(jsonObject2.has("prodCatProdOfferId")){
                            jdcs.setProdCatProdOfferId( jsonObject2.getString("prodCatProdOfferId"));
                        }
                        if(jsonObject2.has("picture")){
                            jdcs.setPicture( jsonObject2.getString("picture"));
                        }
                        if(jsonObject2.has("thumbnail")){
                            jdcs.setThumbnail( jsonObject2.getString("thumbnail"));
                        }
                        if(jsonObject2.has("comment")){
                            jdcs.setComment( jsonObject2.getString("comment"));
                        }

                        list.add(jdcs);
                    }
                    // Set only after every item was read.
                    prodOfferMapBean.setJdcs(list);
                }

                offersByCatTypeBean.setProdOfferMap(prodOfferMapBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return offersByCatTypeBean;
    }
    /**
     * Parses a list of days, each with an optional day and message string. code, msg and "days"
     * are optional; "" leaves the day list unset.
     */
    public static PlaceHomeBean getplaceHome(String result){
        PlaceHomeBean placeHomeBean = new PlaceHomeBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has("code")){
                placeHomeBean.setCode(jsonObject.getInt("code"));
            }
            if(jsonObject.has("msg")){
                placeHomeBean.setMsg(jsonObject.getString("msg"));
            }
            if(jsonObject.has("days")&& !("").equals(jsonObject.get("days"))){
                JSONArray array= jsonObject.getJSONArray("days");
                List<PlaceHomeBean.DaysBean> list = new ArrayList<>();
                for (int i = 0;i<array.length();i++){
                    PlaceHomeBean.DaysBean days = new PlaceHomeBean.DaysBean();
                    JSONObject jsonObject2= array.getJSONObject(i);
                    if(jsonObject2.has("theDay")){
                        days.setTheDay(jsonObject2.getString("theDay"));
                    }
                    if(jsonObject2.has("theMsg")){
                        days.setTheMsg(jsonObject2.getString("theMsg"));
                    }
                    // Days keep the order of the JSON array.
                    list.add(days);
                }
                placeHomeBean.setDays(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return placeHomeBean;
    }

    /**
     * Parses a catalogue list of plain strings. code, msg and "catalogList" are all optional; ""
     * leaves the list unset.
     */
    public static ProductCatalogByPlaceBean getProductCatalogByPlace(String result){
        ProductCatalogByPlaceBean productCatalogByPlaceBean = new ProductCatalogByPlaceBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has("code")){
                productCatalogByPlaceBean.setCode(jsonObject.getInt("code"));
            }
            if(jsonObject.has("msg")){
                productCatalogByPlaceBean.setMsg(jsonObject.getString("msg"));
            }
            if(jsonObject.has("catalogList")&&!("").equals(jsonObject.get("catalogList"))){
                JSONArray array = jsonObject.getJSONArray("catalogList");
                List<String> list= new ArrayList<>();
                for(int i = 0; i<array.length();i++){
                    // Each element is taken as a string, in array order.
                    list.add(array.getString(i));
                }
                productCatalogByPlaceBean.setCatalogList(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return productCatalogByPlaceBean;
    }
    /**
     * Parses per-day meal usage for cancelling orders. Each "data" entry has an optional day and
     * an optional "map" with up to four meal sections: "早餐" fills the Zc bean, "午餐" the Wc bean,
     * "晚餐" the Yc bean and "宵夜" the Xy bean. Every section has the same optional fields and an
     * optional product list of id and name.
     */
    public static PrepareCancelOrderBean getPrepareCancelOrder(String result){
        PrepareCancelOrderBean prepareCancelOrderBean = new PrepareCancelOrderBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has("code")){
                prepareCancelOrderBean.setCode(jsonObject.getInt("code"));
            }
            if(jsonObject.has("msg")){
                prepareCancelOrderBean.setMsg( jsonObject.getString("msg"));
            }
            // Optional; absent or "" leaves data unset, and code and msg stay as read.
            if(jsonObject.has("data")&& !("").equals(jsonObject.get("data"))){
                JSONArray array= jsonObject.getJSONArray("data");
                List<PrepareCancelOrderBean.DataBean> list = new ArrayList<>();
                for(int i = 0;i<array.length();i++){
                    JSONObject jsonObject2 = array.getJSONObject(i);
                    PrepareCancelOrderBean.DataBean dataBean = new PrepareCancelOrderBean.DataBean();
                    if(jsonObject2.has("theDay")){
                        dataBean.setTheDay(jsonObject2.getString("theDay"));
                    }
                    // Without a "map" key the day entry is still added, with only theDay set.
                    if(jsonObject2.has("map")){
                        JSONObject jsonObject3= jsonObject2.getJSONObject("map");
                        PrepareCancelOrderBean.DataBean.MapBean mapBean = new PrepareCancelOrderBean.DataBean.MapBean();
                        // Each meal section is read only when its key exists; an absent section
                        // leaves its setter uncalled, so that meal is null on the map bean.
                        if(jsonObject3.has("早餐")){
                            JSONObject jsonObject4 = jsonObject3.getJSONObject("早餐");
                            PrepareCancelOrderBean.DataBean.MapBean.ZcBean zc = new PrepareCancelOrderBean.DataBean.MapBean.ZcBean();
                            if(jsonObject4.has("catalogType")){
                                zc.setCatalogType(jsonObject4.getString("catalogType"));
                            }
                            if(jsonObject4.has("usageStatus")){
                                zc.setUsageStatus(jsonObject4.getString("usageStatus"));
                            }
                            if(jsonObject4.has("usageId")){
                                zc.setUsageId(jsonObject4.getString("usageId"));
                            }
                            if(jsonObject4.has("usageNumb")){
                                zc.setUsageNumb(jsonObject4.getString("usageNumb"));
                            }
                            // The product list may be absent or ""; otherwise each product's id
                            // and name are optional strings.
                            if(jsonObject4.has("productOfferInfos")&&!("").equals(jsonObject4.get("productOfferInfos"))){
                                JSONArray array1= jsonObject4.getJSONArray("productOfferInfos");
                                List<PrepareCancelOrderBean.DataBean.MapBean.ZcBean.ProductOfferInfosBeanXX> list1= new ArrayList<>();
                                for(int j =0;j<array1.length();j++){
                                    JSONObject jsonObject5 = array1.getJSONObject(j);
                                    PrepareCancelOrderBean.DataBean.MapBean.ZcBean.ProductOfferInfosBeanXX productOfferInfos =new PrepareCancelOrderBean.DataBean.MapBean.ZcBean.ProductOfferInfosBeanXX();
                                    if(jsonObject5.has("id")){
                                        productOfferInfos.setId( jsonObject5.getString("id"));
                                    }
                                    if(jsonObject5.has("name")){
                                        productOfferInfos.setName( jsonObject5.getString("name"));
                                    }
                                    list1.add(productOfferInfos);
                                }
                                zc.setProductOfferInfos(list1);
                            }
                            mapBean.setZc(zc);
                        }
                        // The "午餐" section repeats the breakfast steps, using the Wc bean types.
                        if(jsonObject3.has("午餐")){
                            JSONObject jsonObject4 = jsonObject3.getJSONObject("午餐");
                            PrepareCancelOrderBean.DataBean.MapBean.WcBean wc = new PrepareCancelOrderBean.DataBean.MapBean.WcBean();
                            if(jsonObject4.has("catalogType")){
                                wc.setCatalogType(jsonObject4.getString("catalogType"));
                            }
                            if(jsonObject4.has("usageStatus")){
                                wc.setUsageStatus(jsonObject4.getString("usageStatus"));
                            }
                            if(jsonObject4.has("usageId")){
                                wc.setUsageId(jsonObject4.getString("usageId"));
                            }
                            if(jsonObject4.has("usageNumb")){
                                wc.setUsageNumb(jsonObject4.getString("usageNumb"));
                            }
                            if(jsonObject4.has("productOfferInfos")&&!("").equals(jsonObject4.get("productOfferInfos"))){
                                JSONArray array1= jsonObject4.getJSONArray("productOfferInfos");
                                List<PrepareCancelOrderBean.DataBean.MapBean.WcBean.ProductOfferInfosBean> list2= new ArrayList<>();
                                for(int j =0;j<array1.length();j++){
                                    JSONObject jsonObject6 = array1.getJSONObject(j);
                                    PrepareCancelOrderBean.DataBean.MapBean.WcBean.ProductOfferInfosBean productOfferInfosBean = new PrepareCancelOrderBean.DataBean.MapBean.WcBean.ProductOfferInfosBean();
                                    if(jsonObject6.has("id")){
                                        productOfferInfosBean.setId( jsonObject6.getString("id"));
                                    }
                                    if(jsonObject6.has("name")){
                                        productOfferInfosBean.setName( jsonObject6.getString("name"));
                                    }
                                    list2.add(productOfferInfosBean);
                                }
                                wc.setProductOfferInfos(list2);
                            }
                            mapBean.setWc(wc);

                        }
                        // The "晚餐" section repeats the same steps with the Yc bean types.
                        if(jsonObject3.has("晚餐")){
                            JSONObject jsonObject4 = jsonObject3.getJSONObject("晚餐");
                            PrepareCancelOrderBean.DataBean.MapBean.YcBean yc = new PrepareCancelOrderBean.DataBean.MapBean.YcBean();
                            if(jsonObject4.has("catalogType")){
                                yc.setCatalogType(jsonObject4.getString("catalogType"));
                            }
                            if(jsonObject4.has("usageStatus")){
                                yc.setUsageStatus(jsonObject4.getString("usageStatus"));
                            }
                            if(jsonObject4.has("usageId")){
                                yc.setUsageId(jsonObject4.getString("usageId"));
                            }
                            if(jsonObject4.has("usageNumb")){
                                yc.setUsageNumb(jsonObject4.getString("usageNumb"));
                            }
                            if(jsonObject4.has("productOfferInfos")&&!("").equals(jsonObject4.get("productOfferInfos"))){
                                JSONArray array1= jsonObject4.getJSONArray("productOfferInfos");
                                List<PrepareCancelOrderBean.DataBean.MapBean.YcBean.ProductOfferInfosBeanX> list3 = new ArrayList<>();
                                for(int j =0;j<array1.length();j++){
                                    JSONObject jsonObject7 = array1.getJSONObject(j);
                                    PrepareCancelOrderBean.DataBean.MapBean.YcBean.ProductOfferInfosBeanX productOfferInfosBeanX=new PrepareCancelOrderBean.DataBean.MapBean.YcBean.ProductOfferInfosBeanX();
                                    if(jsonObject7.has("id")){
                                        productOfferInfosBeanX.setId( jsonObject7.getString("id"));
                                    }
                                    if(jsonObject7.has("name")){
                                        productOfferInfosBeanX.setName( jsonObject7.getString("name"));
                                    }
                                    list3.add(productOfferInfosBeanX);
                                }
                                yc.setProductOfferInfos(list3);
                            }
                            mapBean.setYc(yc);

                        }
                        // The "宵夜" section repeats the same steps with the Xy bean types.
                        if(jsonObject3.has("宵夜")){
                            JSONObject jsonObject4 = jsonObject3.getJSONObject("宵夜");
                            PrepareCancelOrderBean.DataBean.MapBean.XyBean xy = new PrepareCancelOrderBean.DataBean.MapBean.XyBean();
                            if(jsonObject4.has("catalogType")){
                                xy.setCatalogType(jsonObject4.getString("catalogType"));
                            }
                            if(jsonObject4.has("usageStatus")){
                                xy.setUsageStatus(jsonObject4.getString("usageStatus"));
                            }
                            if(jsonObject4.has("usageId")){
                                xy.setUsageId(jsonObject4.getString("usageId"));
                            }
                            if(jsonObject4.has("usageNumb")){
                                xy.setUsageNumb(jsonObject4.getString("usageNumb"));
                            }
                            if(jsonObject4.has("productOfferInfos")&&!("").equals(jsonObject4.get("productOfferInfos"))){
                                JSONArray array1= jsonObject4.getJSONArray("productOfferInfos");
                                List<PrepareCancelOrderBean.DataBean.MapBean.XyBean.ProductOfferInfosBeanXX> list3 = new ArrayList<>();
                                for(int j =0;j<array1.length();j++){
                                    JSONObject jsonObject7 = array1.getJSONObject(j);
                                    PrepareCancelOrderBean.DataBean.MapBean.XyBean.ProductOfferInfosBeanXX productOfferInfosBeanX=new PrepareCancelOrderBean.DataBean.MapBean.XyBean.ProductOfferInfosBeanXX();
                                    if(jsonObject7.has("id")){
                                        productOfferInfosBeanX.setId( jsonObject7.getString("id"));
                                    }
                                    if(jsonObject7.has("name")){
                                        productOfferInfosBeanX.setName( jsonObject7.getString("name"));
                                    }
                                    list3.add(productOfferInfosBeanX);
                                }
                                xy.setProductOfferInfos(list3);
                            }
                            mapBean.setXy(xy);

                        }

                        // The map is attached after all four sections, so a failure in any section
                        // drops the whole map and the rest of the data list.
                        dataBean.setMap(mapBean);
                    }
                    list.add(dataBean);
                }
                // Set only after every day was read.
                prepareCancelOrderBean.setData(list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prepareCancelOrderBean;
    }

    /**
     * Parses the meals not yet ordered. code and msg are optional, and so is "allNotOrdering".
     * Inside it, up to four meal sections fill the Wc, Zc, Yc and Xy beans, each with catalogType,
     * usageStatus and an optional product list whose items carry id, name and prodCatProdOfferId
     * as strings.
     */
    public static PrepareOrderBean getPrepareOrder(String result) {
        PrepareOrderBean prepareOrderBean = new PrepareOrderBean();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("code")) {
                prepareOrderBean.setCode(jsonObject.getInt("code"));
            }
            if (jsonObject.has("msg")) {
                prepareOrderBean.setMsg(jsonObject.getString("msg"));
            }
            // Without this key the result holds only code and msg.
            if (jsonObject.has("allNotOrdering")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("allNotOrdering");
                PrepareOrderBean.AllNotOrderingBean allNotOrderingBean = new PrepareOrderBean.AllNotOrderingBean();
                // The "午餐" section is read first; the order of sections has no effect on the
                // result, because each fills its own bean.
                if (jsonObject1.has("午餐")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("午餐");
                    PrepareOrderBean.AllNotOrderingBean.WcBean wcBean = new PrepareOrderBean.AllNotOrderingBean.WcBean();
                    if (jsonObject2.has("catalogType")) {
                        wcBean.setCatalogType(jsonObject2.getString("catalogType"));
                    }
                    if (jsonObject2.has("usageStatus")) {
                        wcBean.setUsageStatus(jsonObject2.getString("usageStatus"));
                    }
                    // An absent or "" product list leaves this meal's list unset.
                    if (jsonObject2.has("productOfferInfos") && !("").equals(jsonObject2.get("productOfferInfos"))) {
                        JSONArray array = jsonObject2.getJSONArray("productOfferInfos");
                        List<PrepareOrderBean.AllNotOrderingBean.WcBean.ProductOfferInfosBean> wclist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject jsonObject3 = array.getJSONObject(j);
                            PrepareOrderBean.AllNotOrderingBean.WcBean.ProductOfferInfosBean productOfferInfosBean = new PrepareOrderBean.AllNotOrderingBean.WcBean.ProductOfferInfosBean();
                            if (jsonObject3.has("id")) {
                                productOfferInfosBean.setId(jsonObject3.getString("id"));
                            }
                            if (jsonObject3.has("name")) {
                                productOfferInfosBean.setName(jsonObject3.getString("name"));
                            }
                            if (jsonObject3.has("prodCatProdOfferId")) {
                                productOfferInfosBean.setProdCatProdOfferId(jsonObject3.getString("prodCatProdOfferId"));
                            }
                            wclist.add(productOfferInfosBean);
                        }


                        wcBean.setProductOfferInfos(wclist);
                    }
                    allNotOrderingBean.setWc(wcBean);
                }
                // The "早餐" section repeats the same steps with the Zc bean types.
                if (jsonObject1.has("早餐")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("早餐");
                    PrepareOrderBean.AllNotOrderingBean.ZcBean zcBean = new PrepareOrderBean.AllNotOrderingBean.ZcBean();
                    if (jsonObject2.has("catalogType")) {
                        zcBean.setCatalogType(jsonObject2.getString("catalogType"));
                    }
                    if (jsonObject2.has("usageStatus")) {
                        zcBean.setUsageStatus(jsonObject2.getString("usageStatus"));
                    }
                    if (jsonObject2.has("productOfferInfos") && !("").equals(jsonObject2.get("productOfferInfos"))) {
                        JSONArray array = jsonObject2.getJSONArray("productOfferInfos");
                        List<PrepareOrderBean.AllNotOrderingBean.ZcBean.ProductOfferInfosBeanXX> zclist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject jsonObject3 = array.getJSONObject(j);
                            PrepareOrderBean.AllNotOrderingBean.ZcBean.ProductOfferInfosBeanXX productOfferInfosBean = new PrepareOrderBean.AllNotOrderingBean.ZcBean.ProductOfferInfosBeanXX();
                            if (jsonObject3.has("id")) {
                                productOfferInfosBean.setId(jsonObject3.getString("id"));
                            }
                            if (jsonObject3.has("name")) {
                                productOfferInfosBean.setName(jsonObject3.getString("name"));
                            }
                            if (jsonObject3.has("prodCatProdOfferId")) {
                                productOfferInfosBean.setProdCatProdOfferId(jsonObject3.getString("prodCatProdOfferId"));
                            }
                            zclist.add(productOfferInfosBean);
                        }
                        zcBean.setProductOfferInfos(zclist);
                    }
                    allNotOrderingBean.setZc(zcBean);
                }
                // The "晚餐" section repeats the same steps with the Yc bean types.
                if (jsonObject1.has("晚餐")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("晚餐");
                    PrepareOrderBean.AllNotOrderingBean.YcBean ycBean = new PrepareOrderBean.AllNotOrderingBean.YcBean();
                    if (jsonObject2.has("catalogType")) {
                        ycBean.setCatalogType(jsonObject2.getString("catalogType"));
                    }
                    if (jsonObject2.has("usageStatus")) {
                        ycBean.setUsageStatus(jsonObject2.getString("usageStatus"));
                    }
                    if (jsonObject2.has("productOfferInfos") && !("").equals(jsonObject2.get("productOfferInfos"))) {
                        JSONArray array = jsonObject2.getJSONArray("productOfferInfos");
                        List<PrepareOrderBean.AllNotOrderingBean.YcBean.ProductOfferInfosBeanX> yclist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject jsonObject3 = array.getJSONObject(j);
                            PrepareOrderBean.AllNotOrderingBean.YcBean.ProductOfferInfosBeanX productOfferInfosBeanX = new PrepareOrderBean.AllNotOrderingBean.YcBean.ProductOfferInfosBeanX();
                            if (jsonObject3.has("id")) {
                                productOfferInfosBeanX.setId(jsonObject3.getString("id"));
                            }
                            if (jsonObject3.has("name")) {
                                productOfferInfosBeanX.setName(jsonObject3.getString("name"));
                            }
                            if (jsonObject3.has("prodCatProdOfferId")) {
                                productOfferInfosBeanX.setProdCatProdOfferId(jsonObject3.getString("prodCatProdOfferId"));
                            }
                            yclist.add(productOfferInfosBeanX);
                        }
                        ycBean.setProductOfferInfos(yclist);
                    }
                    allNotOrderingBean.setYc(ycBean);
                }
                // The "宵夜" section repeats the same steps with the Xy bean types.
                if (jsonObject1.has("宵夜")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("宵夜");
                    PrepareOrderBean.AllNotOrderingBean.XyBean xyBean = new PrepareOrderBean.AllNotOrderingBean.XyBean();
                    if (jsonObject2.has("catalogType")) {
                        xyBean.setCatalogType(jsonObject2.getString("catalogType"));
                    }
                    if (jsonObject2.has("usageStatus")) {
                        xyBean.setUsageStatus(jsonObject2.getString("usageStatus"));
                    }
                    if (jsonObject2.has("productOfferInfos") && !("").equals(jsonObject2.get("productOfferInfos"))) {
                        JSONArray array = jsonObject2.getJSONArray("productOfferInfos");
                        List<PrepareOrderBean.AllNotOrderingBean.XyBean.ProductOfferInfosBeanXXX> xylist = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject jsonObject3 = array.getJSONObject(j);
                            PrepareOrderBean.AllNotOrderingBean.XyBean.ProductOfferInfosBeanXXX productOfferInfosBeanXXX = new PrepareOrderBean.AllNotOrderingBean.XyBean.ProductOfferInfosBeanXXX();
                            if (jsonObject3.has("id")) {
                                productOfferInfosBeanXXX.setId(jsonObject3.getString("id"));
                            }
                            if (jsonObject3.has("name")) {
                                productOfferInfosBeanXXX.setName(jsonObject3.getString("name"));
                            }
                            if (jsonObject3.has("prodCatProdOfferId")) {
                                productOfferInfosBeanXXX.setProdCatProdOfferId(jsonObject3.getString("prodCatProdOfferId"));
                            }
                            xylist.add(productOfferInfosBeanXXX);
                        }

                        xyBean.setProductOfferInfos(xylist);
                    }
                    allNotOrderingBean.setXy(xyBean);
                }
                // Attached after all sections, so a failure in any section leaves allNotOrdering
                // unset while code and msg stay set.
                prepareOrderBean.setAllNotOrdering(allNotOrderingBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prepareOrderBean;

    }
}
