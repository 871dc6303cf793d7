/*
 * Shows a list of part-time job entries for the city stored by DataHelper under "city_name",
 * filtered by three spinners for manner, type and area. The first load, pull-to-refresh and each
 * spinner listener all build the same zk_main.php GET URL from the shared fields city_name,
 * pTime_manner, pTime_type and partTime_area, and send it through the application's Volley queue.
 * On code "0" the response's "data" is parsed by Gson into JzEntity objects and shown through a
 * new JzAdapter. Separately, area() asks zk_area.php for the city's areas and replaces the area
 * spinner's adapter when they arrive.
 */
package com.example.zhuanka.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.adapter.JzAdapter;
import com.example.zhuanka.entity.JzEntity;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;
import com.example.zhuanka.view.RefreshableView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JzFragment extends Fragment {
	private ListView lv_jz_message;      //兼职信息
	private String city_name;            //城市名
	private RefreshableView refreshableView1;
	/**
	 * Replaced wholesale by each successful list response; it is never appended to.
	 */
	private List<JzEntity> list;
	private JzAdapter adapter;
	/**
	 * url and jsonObjectRequest are scratch fields shared by every request builder, including
	 * area(); each builder overwrites them right before queueing, so they only describe the most
	 * recent request.
	 */
	private JsonObjectRequest jsonObjectRequest;
	private String url;
	/**
	 * "all" in these three filter fields means no filter; pTime_manner and pTime_type otherwise
	 * hold digit strings and go into the URL unencoded.
	 */
	private String pTime_manner = "all"; //筛选：兼职方式
	private String pTime_type = "all";   //筛选：兼职类型
	/**
	 * Holds the area name already URL-encoded by the spinner3 listener, so the URL builders append
	 * it as is.
	 */
	private String partTime_area = "all"; //区域
	private String area;                //存储下拉列表显示区域数据时选中项的区域
	private Spinner spinner1,spinner2,spinner3;
	private ArrayAdapter<String> areaAdapter;
	/**
	 * Index 0 is the "区域(不限)" placeholder and server areas start at index 1.
	 */
	private String[] areaNames;         //存储数据处理后的区域名称
	private String[] defaultAreas={"区域(不限)"};    //区域下拉列表默认显示的数据
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.fragment_tab1, container,false);
		lv_jz_message = (ListView) mainView.findViewById(R.id.lv_jz_message);
		// Must be read before area() and initView() below, since both call getBytes() on it.
		city_name = DataHelper.getInstance(getActivity()).getString("city_name","");  //注意要与首页存储city_name的名字一致     		

		refreshableView1 = (RefreshableView) mainView.findViewById(R.id.refreshable_view1);
		refreshableView1.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				try {
                    // The request is only queued here, so finishRefreshing() below runs before the
                    // response arrives; it also runs if the sleep is interrupted.
                    Thread.sleep(2000);
                    initView();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
				refreshableView1.finishRefreshing();
			}
		}, 0);

		spinner1 = (Spinner)mainView.findViewById(R.id.spinner1);
		spinner2 = (Spinner)mainView.findViewById(R.id.spinner2);
		spinner3 = (Spinner)mainView.findViewById(R.id.spinner3);
		
		// Gives spinner3 a single placeholder entry until area()'s response installs the real
		// list.
		areaAdapter = new ArrayAdapter<String>(mainView.getContext(),
				 android.R.layout.simple_spinner_item, defaultAreas);//定义一个ArrayAdapter适配器
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//设置下拉列表的布局样式
        spinner3.setAdapter(areaAdapter); //区域下拉列表默认显示的数据
		// The return value is not used; spinner3 is updated from the response callback instead.
		area(mainView);
		
      
		initView();
		// Listeners are attached after the first list request has been queued.
		spinnerView();
		return mainView;
	}

	 /*
	     * 监听spinner控件
	     */
    public void spinnerView(){	
    	/*spinner：兼职方式*/
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				  // Row id 0 means no filter; any other id is shifted down by one, so id 3 sends
				  // pTime_manner=2.
				  if(id == 0){
					   pTime_manner="all";
				  }
				  else{
					   pTime_manner=(id-1)+"";  
				  }
				try {
					// The city name is URL-encoded on every request because it is placed directly
					// into the query string.
					String encodedCity = URLEncoder.encode(new String(city_name.getBytes(), "UTF-8"), "UTF-8");
					url="http://203.0.113.10/zkPort/zk_main.php?city_name="+encodedCity+"&pTime_manner="+pTime_manner+"&pTime_type="+pTime_type+"&areas_name="+partTime_area;
				    Log.i("---pullurl", url);
				    // With a null body this Volley constructor issues a GET, and the listeners
				    // below are delivered on the main thread, where the ListView can be changed.
				    jsonObjectRequest = new JsonObjectRequest(url, null,
							new Response.Listener<JSONObject>() {
				                @Override
				                public void onResponse(JSONObject response) {
				                    // Only code "0" counts as success; any other code shows the
				                    // server's "error" text as a toast and leaves the list
				                    // unchanged.
				                    if(response.optString("code").equals("0")){
				                    	if(response.optString("data")!=null){
				                       	    // The TypeToken keeps the generic element type so Gson
				                       	    // builds JzEntity objects rather than maps.
				                       	    list=new Gson().fromJson(response.optString("data"), new TypeToken<List<JzEntity>>(){ }.getType());
					                        adapter=new JzAdapter(getActivity(),list);
					                        lv_jz_message.setAdapter(adapter);
				                    	}
					                 }else{
					                	 ToastUtil.showShort(getActivity(), response.optString("error"));
					                 }
				                }
				            }, new Response.ErrorListener() {
				                @Override
				                public void onErrorResponse(VolleyError volleyError) {
				                	// On a network failure the list keeps whatever adapter it
				                	// already had.
				                	ToastUtil.showShort(getActivity(), "网络请求错误");
				                }
				            });
				   ZhanKaApplication.requestQueue.cancelAll(lv_jz_message); //只留最新的列表请求，旧的不再回填列表
				   jsonObjectRequest.setTag(lv_jz_message);
				   ZhanKaApplication.requestQueue.add(jsonObjectRequest);
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		 /*
		   * spinner：兼职类型
		     */
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Same mapping as the manner spinner: id 0 sends "all", and id 2 sends
				// pTime_type=1.
				if(id == 0){
					   pTime_type="all";
				  }
				else{
					   pTime_type=(id-1)+""; 
				  }

	   			try {
	   			String encodedCity = URLEncoder.encode(new String(city_name.getBytes(), "UTF-8"), "UTF-8");
	   			// Carries the manner value last chosen on spinner1 together with the new type, so
	   			// the two filters combine.
	   			url="http://203.0.113.10/zkPort/zk_main.php?city_name="+encodedCity+"&pTime_manner="+pTime_manner+"&pTime_type="+pTime_type+"&areas_name="+partTime_area;
				Log.i("-----",url);
	   		    jsonObjectRequest = new JsonObjectRequest(url, null,
						new Response.Listener<JSONObject>() {
	                @Override
	                public void onResponse(JSONObject response) {
	                    if(response.optString("code").equals("0")){
	                    	if(response.optString("data")!=null){
	                       	    list=new Gson().fromJson(response.optString("data"), new TypeToken<List<JzEntity>>(){ }.getType());
		                        adapter=new JzAdapter(getActivity(),list);
		                        lv_jz_message.setAdapter(adapter);
	                    	}
		                 }else{
		                	 ToastUtil.showShort(getActivity(), response.optString("error"));
		                 }
	                }
	            }, new Response.ErrorListener() {
	                @Override
	                public void onErrorResponse(VolleyError volleyError) {
	                	ToastUtil.showShort(getActivity(), "网络请求错误");
	                }
	            });
	   		 ZhanKaApplication.requestQueue.cancelAll(lv_jz_message);
	   		 jsonObjectRequest.setTag(lv_jz_message);
	   		 ZhanKaApplication.requestQueue.add(jsonObjectRequest);
	   		} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		 
		 /*
		   * spinner：区域 显示的数据是从服务端获取的
		     */
		spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
		    public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 is the placeholder added by area(), which clears the area filter.
				if(id == 0){
					 partTime_area="all";
				}
				else{
					// The label text is sent rather than the position; for example, with server
					// areas A, B, C, choosing position 2 sends the encoded form of B.
					area=spinner3.getSelectedItem().toString();
					try {
						// If encoding fails, partTime_area keeps its previous value and that value
						// is still sent below.
						partTime_area = URLEncoder.encode(new String(area.getBytes(),"UTF-8"),"UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				  }
		
	   			try {
	   			String encodedCity = URLEncoder.encode(new String(city_name.getBytes(), "UTF-8"), "UTF-8");
	   			url="http://203.0.113.10/zkPort/zk_main.php?city_name="+encodedCity+"&pTime_manner="+pTime_manner+"&pTime_type="+pTime_type+"&areas_name="+partTime_area;
				Log.i("----area", url);
	   		    jsonObjectRequest = new JsonObjectRequest(url, null,
						new Response.Listener<JSONObject>() {
	                @Override
	                public void onResponse(JSONObject response) {
	                    if(response.optString("code").equals("0")){
	                    	if(response.optString("data")!=null){
	                       	    list=new Gson().fromJson(response.optString("data"), new TypeToken<List<JzEntity>>(){ }.getType());
		                        adapter=new JzAdapter(getActivity(),list);
		                        lv_jz_message.setAdapter(adapter);
	                    	}
		                 }else{
		                	 ToastUtil.showShort(getActivity(), response.optString("error"));
		                 }
	                }
	            }, new Response.ErrorListener() {
	                @Override
	                public void onErrorResponse(VolleyError volleyError) {
	                	ToastUtil.showShort(getActivity(), "网络请求错误");
	                }
	            });
	   		 ZhanKaApplication.requestQueue.cancelAll(lv_jz_message);
	   		 jsonObjectRequest.setTag(lv_jz_message);
	   		 ZhanKaApplication.requestQueue.add(jsonObjectRequest);
	   		} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
	   		}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
    /*
     * 从服务端获取jz数据
     */
	private void initView() {
		// Reads the filter fields as they stand, so the first load sends "all" three times and a
		// refresh reuses whatever the spinners last set.
		try {
			String encodedCity = URLEncoder.encode(new String(city_name.getBytes(), "UTF-8"), "UTF-8");
			url="http://203.0.113.10/zkPort/zk_main.php?city_name="+encodedCity+"&pTime_manner="+pTime_manner+"&pTime_type="+pTime_type+"&areas_name="+partTime_area;
			Log.i("----mainurl", url);
			jsonObjectRequest = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if(response.optString("code").equals("0")){
                            	if(response.optString("data")!=null){
			                       	    list=new Gson().fromJson(response.optString("data"), new TypeToken<List<JzEntity>>(){ }.getType());
				                        adapter=new JzAdapter(getActivity(),list);
				                        lv_jz_message.setAdapter(adapter);
                            	}
                            	
                            }else{
                            	ToastUtil.showShort(getActivity(), response.optString("error"));
                            }                      
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                	 ToastUtil.showShort(getActivity(), "网络请求错误");

                }
            });
			// All four list paths tag their request with lv_jz_message, so a new query from any of
			// them drops the others' pending list requests and a stale reply cannot overwrite a
			// newer one.
			ZhanKaApplication.requestQueue.cancelAll(lv_jz_message);
			jsonObjectRequest.setTag(lv_jz_message);
			ZhanKaApplication.requestQueue.add(jsonObjectRequest);

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}
   
	
	/*
	 * 获取该城市的区域数据
	 */
	public String[] area(final View mainView){
		try {
		    // Only the city is sent; the area list does not depend on the other filters.
		    String encodedCity = URLEncoder.encode(new String(city_name.getBytes(), "UTF-8"), "UTF-8");
			
		    url ="http://203.0.113.10/zkPort/zk_area.php?city_name="+encodedCity;
		    
		    jsonObjectRequest = new JsonObjectRequest(url, null,
					new Response.Listener<JSONObject>() {
		                @Override
		                public void onResponse(JSONObject response) {
		                    if(response.optString("code").equals("0")){
		                    	if(response.optString("data")!=null){
		                    		  try {
		                    			    // getJSONArray throws if "data" is missing or not an
		                    			    // array; the catch below then leaves spinner3
		                    			    // unchanged.
		                    			    JSONArray jsArry=response.getJSONArray("data");
		                    			    // An empty array also leaves the placeholder adapter
		                    			    // in place.
		                    			    if(jsArry!=null&&jsArry.length()>0){
		                    			    	// One extra slot for the placeholder: three server
		                    			    	// areas give a four-element array with the areas at
		                    			    	// indices 1 to 3.
		                    			    	areaNames=new String[jsArry.length()+1];
		                    			    	areaNames[0]="区域(不限)";
		                    			    	for(int i=0;i<jsArry.length();i++){
		                    			    		areaNames[i+1]=jsArry.getString(i);    		    		
		                    			    	}
		                    			    	// mainView is captured as final so its context can
		                    			    	// be used when the response arrives.
		                    			    	areaAdapter = new ArrayAdapter<String>(mainView.getContext(),
		                    			    			android.R.layout.simple_spinner_item, areaNames);   //定义一个ArrayAdapter适配器
		        				                areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//设置下拉列表的布局样式
		        				                spinner3.setAdapter(areaAdapter);     //区域下拉列表显示的数据
		                    			    }                           
				                    } catch (JSONException e) {
				                    	e.printStackTrace();
				                    }
		                    	}
		                    	
		                    }else{
		                    	ToastUtil.showShort(getActivity(), response.optString("error"));
		                    }
		                }
		            }, new Response.ErrorListener() {
		                @Override
		                public void onErrorResponse(VolleyError volleyError) {
		                	 ToastUtil.showShort(getActivity(), "网络请求错误");
		            }
		        });
		    // This request has no tag, so the list paths' cancelAll(lv_jz_message) does not cancel
		    // it.
		    ZhanKaApplication.requestQueue.add(jsonObjectRequest);
		} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		}
		// Returns whatever areaNames holds at call time, because the array is filled later in the
		// response callback.
		return areaNames;
		
	}

		
}
