/*
 * Parses a JSON array of provinces, each with a "name" and a "city" array whose objects carry a
 * "name" and an "area" string array, into three static lists that share one index per province.
 * For example, [{"name":"P","city":[{"name":"C","area":["A","B"]}]}] yields provinceBeanList
 * ["P"], cityList [["C"]] and districtList [[["A","B"]]]. Each call appends to these lists, so
 * parsing twice duplicates every entry.
 */
package com.eltalio.app.mtakeout.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJsonUtil {
    /**
     * cities, districts and district are working lists reassigned for each province or city; after
     * a parse they hold only the last ones built.
     */
    public static ArrayList<String> cities;
    public  static ArrayList<List<String>> districts;
    public  static ArrayList<List<List<String>>> districtList=new ArrayList<>();
    public static  ArrayList<String> district;
    public static ArrayList<String> provinceBeanList=new ArrayList<>();
    public static    ArrayList<List<String>> cityList=new ArrayList<>();
    public static void parseJson(String json){
        try {
            JSONArray dictionaryJson = new JSONArray(json);
            for(int i =0;i<dictionaryJson.length();i++){
                JSONObject dictionaryJsonJSONObject = dictionaryJson.optJSONObject(i);
                String province = dictionaryJsonJSONObject.getString("name");//省份
                // The province is added before its cities are read, so a JSONException partway
                // through leaves provinceBeanList one entry longer than cityList and districtList.
                provinceBeanList.add(province);
                JSONArray citiesJsonArray = dictionaryJsonJSONObject.optJSONArray("city");
                 // Fresh lists per province keep each entry of cityList and districtList
                 // independent of the others.
                 cities = new ArrayList<String>();
                 districts = new ArrayList<List<String>>();
                for(int j=0;j<citiesJsonArray.length();j++){
                    JSONObject citiesJson = citiesJsonArray.optJSONObject(j);
                    String city = citiesJson.optString("name");
                    cities.add(city);
                     district = new ArrayList<String>();
                    JSONArray districtArray = citiesJson.optJSONArray("area");
                    for(int k = 0;k<districtArray.length();k++){
                        String districtstr = districtArray.getString(k);
                        district.add(districtstr);
                    }
                    // Index j of districts lines up with index j of cities for the same province.
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
