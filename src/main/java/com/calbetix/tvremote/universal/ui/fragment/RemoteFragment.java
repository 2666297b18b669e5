/*
 * Shows a remote-control header above a ViewPager2 of per-brand remote pages, and keeps the
 * header's connect icon in step with the device connection. EventBus events (DeviceEvent,
 * KeyValue, Marker) arrive on the main thread. They pick the page, save the last index, name and
 * IP through AppHelper, and set the shared statics ChannelFragment.remoteType and
 * MyApplication.isDeviceConnected. onViewCreated builds the pager adapter and then calls
 * restoreRemoteState, which reopens the saved page, retries its connection and starts ConnectSDK
 * discovery when DeviceManager is not connected. onDeviceAdded connects only to a found device
 * whose IP matches the saved one, and RefreshHandler polls every three seconds to reconnect or
 * mark the icon connected.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RemoteFragmentAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

import ads.analytics.Analytics;
import common.util.ConnectionHelper;
import app.command.CommandTask;
import app.command.PowerKeyHandler;
import app.command.RequestType;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.device.SamsungRemoteConnector;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.Marker;
import app.ad.click.AdUnitIds;
import app.ui.callback.ConnectResultRunnable;
import app.ui.callback.ConnectStateUpdater;
import app.ui.callback.RemoteFragmentCallback;
import app.util.AppHelper;
import app.util.SettingsStore;
import roku.input.ConnectInput;
import roku.parser.ResponseParser;
import roku.query.SearchQuery;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DiscoveryManagerListener so that startDiscovery can register it; of the four
 * callbacks, only onDeviceAdded does any work.
 */
@SuppressLint("SetTextI18n")
public class RemoteFragment extends BaseFragment implements DiscoveryManagerListener {

   /**
    * Set in onViewCreated with swiping disabled. Its page index selects the brand branch in click
    * and event: 0 is the default, 1 is "samsung", 2 is "roku" and 3 is "lg". The same numbers are
    * stored as now_activity_remote_index and ChannelFragment.remoteType.
    */
   public ViewPager2 viewPager;

   /**
    * The last saved IP, reread from now_activity_remote_ip in onViewCreated, restoreRemoteState
    * and each onDeviceAdded call; it is an empty string when none has been saved.
    */
   public String     deviceIp;
   /**
    * Static flag. While it is true, the next DeviceEvent that passes the connection check logs
    * connect_success once and clears it. onDeviceAdded also clears it before starting a
    * connection.
    */
   public static boolean pendingSuccessReport = false;

   @BindView(R.id.tv_remote_header)
   public TextView mDeviceName;

   @BindView(R.id.iv_remote_header_vip)
   public ImageView mVip;

   @BindView(R.id.iv_remote_header_connect)
   public ImageView mConnect;

   @BindView(R.id.ad_remote_bottom)
   public RemoteAdView mRemoteAd;

   /**
    * Set true in onResume and onViewCreated and never reset in this class; while it is false, a
    * wifi_state event calls restoreRemoteState.
    */
   public boolean resumed = false;

   /**
    * Non-null only after startDiscovery. event stops and clears it once Android TV is connected,
    * and onDestroy removes the listener and clears it.
    */
   public DiscoveryManager discoveryManager;

   /**
    * Carries the what=1 messages of the reconnection poll. The "samsung" branch of event starts
    * the poll, and onDestroy removes any queued what=1 messages.
    */
   public final RefreshHandler handler = new RefreshHandler();

   /**
    * Handles the three header icons. The connect icon breaks straight out of the switch to
    * showConnectPopup, and the VIP icon opens SubscribeActivity with page 2. The power icon sends
    * a power command chosen by the current page; it reaches the popup only in the branches that
    * break rather than return.
    */
   @OnClick({R.id.iv_remote_header_connect,R.id.iv_remote_header_power,R.id.iv_remote_header_vip})
   public void click(View view) {
      switch (view.getId()) {
         case R.id.iv_remote_header_connect:
            break;
         case R.id.iv_remote_header_vip:
            AnalyticsEvents.trackRemoteTopRightPremium();

            Intent intent = new Intent(getActivity(), SubscribeActivity.class);
            intent.putExtra("page",2);
            startActivity(intent);
            return;

         case R.id.iv_remote_header_power: {
            vibrate(100);
            switch (viewPager.getCurrentItem()) {
               // Case 0 has no break, so the default page runs the same power steps as page 3.
               case 0: {
               }

               case 3: {
                  // An Android TV connection takes priority over DeviceManager. isAdded keeps the
                  // send from running while the fragment is detached.
                  if (AndroidTvControl.isConnected()&&isAdded()) {
                     //主动触发关机
                     AndroidTvControl.get().sendKeyPress(26);
                     return;
                  }
                  if (DeviceManager.isConnected()){
                     // Uses powerOff when the device has PowerControl.Off, and powerOn only when
                     // it lacks Off but has On. The click returns without the popup whenever
                     // DeviceManager is connected, even if it has neither capability.
                     if (DeviceManager.device.hasCapability(PowerControl.Off)) {
                        if (DeviceManager.isConnected() && DeviceManager.powerControl != null) {
                           DeviceManager.powerControl.powerOff(null);
                        }
                     } else if (DeviceManager.device.hasCapability(PowerControl.On)) {
                        if (DeviceManager.isConnected() && DeviceManager.powerControl != null) {
                           DeviceManager.powerControl.powerOn(null);
                        }
                     }
                     return;
                  } else {
                     // With no connection, the popup is shown only when MyApplication.isAdsEnabled
                     // is false.
                     if (MyApplication.isAdsEnabled) {
                        return;
                     }
                  }
                  break;
               }
               case 1: {
                  // KEY_POWER is sent before the check, so the popup follows the attempt only when
                  // ads are disabled and isConnected is false.
                  sendKey("KEY_POWER");
                  if (MyApplication.isAdsEnabled || isConnected()) {
                     return;
                  }
                  break;
               }
               case 2: {
                  // Page 2 queries device info at DeviceManager.deviceIp and lets PowerKeyHandler
                  // act on the reply. The popup check below reads only static flags and does not
                  // use that reply.
                  String url = AppHelper.buildLocalUrl(DeviceManager.deviceIp);
                  ConnectInput deviceInfo = new ConnectInput(url);
                  SearchQuery searchQuery = new SearchQuery(deviceInfo, new ResponseParser());
                  new CommandTask(searchQuery, new PowerKeyHandler(url)).execute(
                     RequestType.query_device_info);
                  if (MyApplication.isAdsEnabled || BaseActivity.advicePending) {
                     return;
                  }
                  break;
               }
               default:
                  return;
            }
            break;
         }
         default:
            return;
      }
      showConnectPopup();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void event(DeviceEvent type) {
      mDeviceName.setText(type.name);

      if (AndroidTvControl.isConnected()) {
         SettingsStore.putValue(MyApplication.appContext, "user_first_connect", true);
      }

      // Once Android TV is connected the scan is not needed, so it is stopped and released; a
      // later scan goes through startDiscovery again.
      if (AndroidTvControl.isConnected()&&discoveryManager!=null){
         discoveryManager.stop();
         discoveryManager.removeListener(this);
         discoveryManager=null;
      }



      if (pendingSuccessReport){
         // Because || short-circuits, connectToIp(type.ip) runs only when all three connection
         // checks before it are false.
         boolean  canReport= DeviceManager.isConnected() || AndroidTvControl.isConnected()
               || BaseFragment.isConnected() || BaseFragment.connectToIp(type.ip);

         if (canReport){
            pendingSuccessReport=false;
            if (isAdded()){
               Analytics.logEvent("connect_success");
            }


         }
      }

      switch (type.brand) {
         case "samsung": {
            // The brand branches share one pattern. If the link is already up, they mark the icon
            // and log at once. Otherwise they start or await the connection and check again after
            // 3000 ms, clearing the icon and reporting disconnect if it still failed.
            mDeviceName.setText("SamsungRemote");
            // isDeviceConnected tracks the connection state here and in the other branches.
            MyApplication.isDeviceConnected=BaseFragment.isConnected();
            if (BaseFragment.isConnected() && mConnect != null) {
               Analytics.logEvent("connect_success");
               mConnect.setSelected(true);
               MyApplication.isDeviceConnected = true;
               reportConnectStatus(true);
            } else {
               int nowIndex = viewPager.getCurrentItem();
               // Starts a connection to type.ip; the delayed check 3000 ms later sees whether it
               // succeeded.
               new SamsungRemoteConnector().connect(type.ip);
               mConnect.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     if (!BaseFragment.isConnected()) {
                        if (mConnect != null) {
                           MyApplication.isDeviceConnected = false;
                           mConnect.setSelected(false);
                           reportConnectStatus(false);
                        }
                     }
                  }
               }, 3000);
            }

            // Sets the icon from the current state at once; the delayed check may clear it later.
            if (mConnect != null) {
               mConnect.setSelected(BaseFragment.isConnected());
            }

            viewPager.setCurrentItem(1, false);
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 1);
            ChannelFragment.remoteType = 1;
            // Starts the RefreshHandler poll after 3000 ms. callback can be set after sending
            // because handleMessage reads it only when the message runs on this same thread.
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 3000);
            handler.callback = new RemoteFragmentCallback(this);
            break;
         }
         case "lg":
            if (DeviceManager.isConnected() && mConnect != null) {
               Analytics.logEvent("connect_success");
               mConnect.setSelected(true);
               MyApplication.isDeviceConnected = true;
               reportConnectStatus(true);
            } else {
               // the message is built but not used
               new StringBuilder("lg遥控断开:").append(DeviceManager.device).toString();
               mConnect.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     if (!DeviceManager.isConnected()) {
                        if (mConnect != null) {
                           mConnect.setSelected(false);
                           MyApplication.isDeviceConnected = false;
                           reportConnectStatus(false);
                        }
                     }
                  }
               }, 3000);
            }
            viewPager.setCurrentItem(3, false);
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 3);
            ChannelFragment.remoteType = 3;
            break;

         case "roku":
            // For "roku", ConnectResultRunnable checks the result of the connect attempt after 500
            // ms, instead of an inline check.
            BaseFragment.connectToIp(type.ip);
            mConnect.postDelayed(new ConnectResultRunnable(this, type), 500);

            viewPager.setCurrentItem(2, false);
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 2);
            ChannelFragment.remoteType = 2;
            break;

         default:
            // DeviceManager.ready chooses which connection to watch: the Android TV link when
            // true, or DeviceManager's own connection when false.
            if (DeviceManager.ready) {
               if (AndroidTvControl.isConnected() && mConnect != null) {
                  Analytics.logEvent("connect_success");
                  mConnect.setSelected(true);
                  MyApplication.isDeviceConnected = true;
                  reportConnectStatus(true);
               } else {
                  mConnect.postDelayed(new Runnable() {
                     @Override
                     public void run() {

                        if (!AndroidTvControl.isConnected()) {
                           if (mConnect != null) {
                              mConnect.setSelected(false);
                              MyApplication.isDeviceConnected=false;
                              reportConnectStatus(false);
                           }
                        }
                     }
                  }, 3000);
               }
            } else {
               if (DeviceManager.isConnected() && mConnect != null) {
                  Analytics.logEvent("connect_success");
                  mConnect.setSelected(true);
                  MyApplication.isDeviceConnected = true;
                  reportConnectStatus(true);
               } else {
                  mConnect.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                        if (!DeviceManager.isConnected()) {
                           if (mConnect != null) {
                              mConnect.setSelected(false);
                              MyApplication.isDeviceConnected=false;
                              reportConnectStatus(false);
                           }
                        }
                     }
                  }, 3000);
               }
            }
            // The default page does not set ChannelFragment.remoteType, so it keeps its earlier
            // value.
            viewPager.setCurrentItem(0, false);
            AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 0);
            break;
      }

      // Saved for every brand so that restoreRemoteState and onDeviceAdded can find the device
      // again later.
      AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", type.name);
      AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", type.ip);
      if (mConnect!=null){
         // Logged straight after the switch, before any 3000 ms check has run, so it reflects only
         // the immediate connection check.
         if (mConnect.isSelected()){
            Analytics.logEvent("splash_connect_status", "connected");
         }else{
            Analytics.logEvent("splash_connect_status", "disconnect");
         }
      }

      //事件分发后,如果设备已经断开,那么继续搜索
      if (!DeviceManager.isConnected()){
         startDiscovery();
      }
   }

   @Override
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void eventMsg(KeyValue event) {
      // the message is built but not used
      new StringBuilder("event.getFrom():").append(event.key).append("\nevent.getContent:").append(event.value).toString();
      if (event.key.equals("event_vip")) {
         if (mRemoteAd != null) {
            mRemoteAd.setVisibility(View.GONE);
         }
      }

      if (event.key.equals("wifi_state")) {
         if (event.value.equals("disconnected")) {
            if (mConnect != null) {
               mConnect.setSelected(false);
               return;
            }
         }

         if (!shouldShowInterstitial()) {
            loadRemoteAd();
         }

         if (!resumed) {
            restoreRemoteState();
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      Analytics.logEvent("remote_display");
      resumed = true;

      if (AndroidTvControl.isConnected()) {
         if (mConnect != null) {
            mConnect.setSelected(true);
         }
      } else if ((ChannelFragment.remoteType == 3 && DeviceManager.isConnected()) || (ChannelFragment.remoteType == 1 && isConnected()) || (remoteClient != null && ChannelFragment.remoteType == 2 && mConnect != null)) {
         mConnect.setSelected(true);
      } else if (mConnect != null) {
         mConnect.setSelected(false);
      }

      //wifi
      if (isAdded()){
         if (!ConnectionHelper.isWifiConnected(requireContext())){
            if (mConnect!=null){
                  mConnect.setSelected(false);
            }
         }
      }
   }

   /**
    * Rebuilds the remote from the three saved keys and needs viewPager and pagerAdapter, so it
    * runs after onViewCreated sets them. A saved index outside the adapter's range opens page 0.
    * For example, index 5 with four pages fails 5 < 4 and opens page 0, yet remoteType still
    * becomes 5 and hits the default case.
    */
   public final void restoreRemoteState() {
      int lastIndex = AppHelper.getInt(MyApplication.appContext, "now_activity_remote_index", 0);
      String lastTitle = AppHelper.getString(MyApplication.appContext, "now_activity_remote_name", getString(R.string.tv_remote));
      deviceIp = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
      if (pagerAdapter.getItemCount() > 0 && lastIndex < pagerAdapter.getItemCount() && lastIndex >= 0) {
         viewPager.setCurrentItem(lastIndex, false);
      } else {
         viewPager.setCurrentItem(0, false);
      }
      mDeviceName.setText(lastTitle);
      // An empty saved IP skips these steps. Page 2 only hands the IP to DeviceManager, and page 1
      // connects when isConnected is false.
      if (!deviceIp.isEmpty()) {
         if (viewPager.getCurrentItem()==2){
            DeviceManager.deviceIp=deviceIp;
         }else if (viewPager.getCurrentItem()==1){
            if (!isConnected()){
               new SamsungRemoteConnector().connect(deviceIp);
            }
         }
      }

      // The default argument applies only when the key is missing, in which case the current
      // remoteType is kept.
      ChannelFragment.remoteType = AppHelper.getInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
      //恢复tab选中状态和相应的选中状态
      switch (ChannelFragment.remoteType) {
         case 1:
            if (viewPager.getCurrentItem() != 1) {
               viewPager.setCurrentItem(1, false);
               AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
            }

            // While not connected, the icon shows failure until a later event, poll or
            // ConnectStateUpdater run changes it.
            if (!isConnected()) {
               mConnect.setSelected(false);
               MyApplication.isDeviceConnected = false;
               new SamsungRemoteConnector().connect(deviceIp);
            } else {
               Analytics.logEvent("remote_brand", "samsung");
               mConnect.setSelected(true);
               MyApplication.isDeviceConnected = true;
            }
            break;
         case 3:
            if (viewPager.getCurrentItem() != 3) {
               viewPager.setCurrentItem(3, false);
               AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
            }

            if (DeviceManager.isConnected()) {
               mConnect.setSelected(true);

               MyApplication.isDeviceConnected = true;
            } else {
               // the message is built but not used
               new StringBuilder("lg遥控断开:").append(DeviceManager.device).toString();
               mConnect.setSelected(false);
               MyApplication.isDeviceConnected = false;
            }
            break;
         case 2:
            if (viewPager.getCurrentItem() != 2) {
               viewPager.setCurrentItem(2, false);
               AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", ChannelFragment.remoteType);
            }

            // Page 2 counts as connected when an IP is saved and Wi-Fi is up; no request is sent
            // to the device here.
            if (!TextUtils.isEmpty(deviceIp) && ConnectionHelper.isWifiConnected(MyApplication.appContext)) {
               mConnect.setSelected(true);

               MyApplication.isDeviceConnected = true;
            } else {
               ConnectionHelper.isWifiConnected(MyApplication.appContext);
               // The IP is passed to DeviceManager even when it is empty, so page 2 commands use
               // whatever was saved.
               DeviceManager.deviceIp = deviceIp;
               mConnect.setSelected(false);
               MyApplication.isDeviceConnected = false;
            }
            break;
         default:
            break;
      }

      boolean isTvConnected=AndroidTvControl.isConnected();

      // Schedules ConnectStateUpdater for this fragment 3000 ms later, after the connection
      // attempts above have started.
      viewPager.postDelayed(new ConnectStateUpdater(this), 3000);

      if (!DeviceManager.isConnected()){
         startDiscovery();
      }

   }

   /**
    * Logs only while MainActivity.currentTab is 0, so state changes seen on other tabs are not
    * reported.
    */
   public final void reportConnectStatus(boolean connected) {
      if (MainActivity.currentTab==0){
         if (connected) {
            Analytics.logEvent("remote_connect_status", "connected");
         } else {
            Analytics.logEvent("remote_connect_status", "disconnect");
         }
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void googleEvent(Marker event) {
      if (mConnect != null) {
         if (AndroidTvControl.isConnected()) {
            mConnect.setSelected(true);
            MyApplication.isDeviceConnected=true;
         } else {
            mConnect.setSelected(false);
            MyApplication.isDeviceConnected=false;
         }
      }
   }

   /**
    * Created in onViewCreated only when the fragment is attached and its activity is not
    * finishing; restoreRemoteState reads its item count.
    */
   public RemoteFragmentAdapter pagerAdapter;

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_remote, container, false);
      return v;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (handler != null) handler.removeMessages(1);
      if (discoveryManager != null) {
         discoveryManager.removeListener(this);
         discoveryManager = null;
      }
      if (mRemoteAd != null) {
         mRemoteAd.destroyAd();
      }
   }

   @Override
   public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
      deviceIp = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");

      if (device==null) return;

      if (DeviceManager.isConnected()) return;
      if (TextUtils.isEmpty(device.getIpAddress())) return;
      if (!device.getIpAddress().equals(deviceIp)) return;

      // Listeners are removed before the name checks below, so a device rejected by those checks
      // is left with none.
      List<ConnectableDeviceListener> listeners = device.getListeners();
      for (ConnectableDeviceListener listener : listeners) {
         device.removeListener(listener);
      }

      String serviceNames = device.getConnectedServiceNames();
      String deviceName = device.getFriendlyName();
      String modelName = device.getModelName();

      if (TextUtils.isEmpty(modelName)) return;
      if (TextUtils.isEmpty(serviceNames)) return;
      if (TextUtils.isEmpty(deviceName)) return;

      // Lower-casing makes the "lg" and "dlna" checks below case-insensitive.
      serviceNames = serviceNames.toLowerCase();
      deviceName = deviceName.toLowerCase();
      modelName = modelName.toLowerCase();

      //DLNA
      if (serviceNames.toLowerCase().contains("dlna")) {
         if (deviceName.contains("lg") || modelName.contains("lg") || serviceNames.contains("lg")) {
            //LG电视
            return;
         }
      }

      // The whole service string must equal AndroidTV or AndroidTV2, ignoring case. Any other
      // device gets DeviceManager's listener and is connected through it.
      if (serviceNames.equalsIgnoreCase("AndroidTV") || serviceNames.equalsIgnoreCase("AndroidTV2")) {
         if (!AndroidTvControl.isConnected()) {
            pendingSuccessReport=false;
            connectAndroidTv(device);
         }
      } else {
         pendingSuccessReport=false;
         device.addListener(DeviceManager.getInstance().deviceListener);
         device.connect();
      }
   }

   @Override
   public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

   }

   @Override
   public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {

   }

   @Override
   public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {

   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (!hidden) {
         BaseActivity.remoteTabVisible = true;
         if (AndroidTvControl.isConnected()) {
            if (mConnect != null) {
               mConnect.setSelected(true);
            }
         } else if ((ChannelFragment.remoteType == 3 && DeviceManager.isConnected()) || (ChannelFragment.remoteType == 1 && isConnected()) || (remoteClient != null && ChannelFragment.remoteType == 2 && mConnect != null)) {
            mConnect.setSelected(true);
         } else if (mConnect != null) {
            mConnect.setSelected(false);
         }

         if (!ConnectionHelper.isWifiConnected(MyApplication.appContext)) {
            if (mConnect != null){
                  mConnect.setSelected(false);

            }
         }
      }
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      if (!shouldShowInterstitial()) {
         this.loadRemoteAd();
      } else {
         if (this.mRemoteAd != null) {
            this.mRemoteAd.setVisibility(View.GONE);
         }
      }

      deviceIp = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
      viewPager = view.findViewById(R.id.vp2_frag_remote);
      viewPager.setUserInputEnabled(false);//禁止用户滚动
      if (isAdded() && !requireActivity().isFinishing()) {
         pagerAdapter = new RemoteFragmentAdapter(this);
         viewPager.setAdapter(pagerAdapter);
         // Keeps one page on each side of the current page alive, so jumps to a neighbouring page
         // do not rebuild it.
         viewPager.setOffscreenPageLimit(1);
      }

      resumed = true;
      restoreRemoteState();

   }

   /**
    * Loads ad unit adSet1 into the bottom view and makes it visible only in onAdLoaded; a failed
    * load leaves its visibility unchanged.
    */
   public final void loadRemoteAd() {
      if (this.mRemoteAd != null) {
         this.mRemoteAd.loadAd(this.requireActivity(), AdUnitIds.adSet1);
         this.mRemoteAd.setWifiNativeADListener(new RemoteAdView.RemoteAdListener() {
            @Override
            public void onAdLoaded() {
               if (mRemoteAd != null) {
                  mRemoteAd.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void onAdFailed() {
            }
         });
      }
   }

   /**
    * Clears BaseActivity.connectableDevices and drops the old registration before registering this
    * fragment again on the DiscoveryManager singleton, so repeated calls do not add it twice.
    */
   public final void startDiscovery() {
      BaseActivity.connectableDevices.clear();
      if (discoveryManager != null) {
         discoveryManager.removeListener(this);
         discoveryManager=null;
      }
      discoveryManager = DiscoveryManager.getInstance();
      discoveryManager.addListener(this);
      discoveryManager.start();
   }

   /**
    * Main-thread poll. Each what=1 message marks the icon connected when BaseFragment.isConnected
    * is true, or else reconnects to the saved IP, and then queues the next what=1 message 3000 ms
    * later. The no-argument Handler binds to the looper of the thread that builds the fragment.
    */
   public static class RefreshHandler extends Handler {

      private RefreshHandler() {
      }

      public RemoteCallback callback;

      @Override
      public void handleMessage(@NonNull Message msg) {
         super.handleMessage(msg);
         switch (msg.what) {
            case 1:
               if (BaseFragment.isConnected()) {
                  if (callback != null) {
                     // callback is cast to RemoteFragmentCallback to reach the fragment, so any
                     // other RemoteCallback type would throw ClassCastException here.
                     RemoteFragment fragment = ((RemoteFragmentCallback) callback).fragment;
                     ImageView connectView = fragment.mConnect;
                     if (connectView != null) {
                        connectView.setSelected(true);
                     }
                  }

                  // This drops queued duplicates, but the code below still queues the next check,
                  // so polling goes on after success.
                  removeMessages(1);
               } else {
                  String deviceIp = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
                  new SamsungRemoteConnector().connect(deviceIp);
               }
               break;
            default:
         }

         // keeps polling every 3 seconds
         Message message = new Message();
         message.what = 1;
         sendMessageDelayed(message, 3000);
      }

   }

   /**
    * An interface with no methods; RefreshHandler uses it only through a cast to
    * RemoteFragmentCallback.
    */
   public interface RemoteCallback {
   }
}
