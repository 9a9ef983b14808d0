/*
 * Maps layout ids to binding objects for the data binding library by extending DataBinderMapper. A
 * static SparseIntArray turns each R.layout value into a dense internal id from 1 to 265.
 * getDataBinder reads the root view's tag and splits the internal id into blocks of fifty. It then
 * hands the call to one of six range methods, whose switch checks the exact tag string before
 * constructing that layout's binding class. A second overload takes a view array for three
 * layouts, getLayoutId runs the reverse lookup from tag string to R.layout value through a HashMap
 * that is built on first use, and collectDependencies supplies one further mapper.
 */
package com.lanbetec.secret;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanbetec.secret.binding.AccountInfoBindingImpl;
import com.lanbetec.secret.binding.ActionDialogBindingImpl;
import com.lanbetec.secret.binding.AdContainerBinding2;
import com.lanbetec.secret.binding.AdContainerBindingImpl;
import com.lanbetec.secret.binding.AlbumDirectoryBindingImpl;
import com.lanbetec.secret.binding.AlbumItemBindingImpl;
import com.lanbetec.secret.binding.AlbumItemBindingImpl2;
import com.lanbetec.secret.binding.CaptureChoiceBindingImpl;
import com.lanbetec.secret.binding.CheckItemDialogBindingImpl;
import com.lanbetec.secret.binding.ContainerBinding2;
import com.lanbetec.secret.binding.ContainerBindingImpl;
import com.lanbetec.secret.binding.ContinueDialogBindingImpl;
import com.lanbetec.secret.binding.CountdownBindingImpl;
import com.lanbetec.secret.binding.CoverItemBindingImpl2;
import com.lanbetec.secret.binding.CrashWarningBinding;
import com.lanbetec.secret.binding.CreateFolderBindingImpl;
import com.lanbetec.secret.binding.DirectoriesBindingImpl;
import com.lanbetec.secret.binding.DirectoryDetailBindingImpl;
import com.lanbetec.secret.binding.DirectoryGridBindingImpl;
import com.lanbetec.secret.binding.DirectoryItemBindingImpl;
import com.lanbetec.secret.binding.DirectoryItemBindingImpl2;
import com.lanbetec.secret.binding.DualImageActionBindingImpl;
import com.lanbetec.secret.binding.EmailCheckBindingImpl;
import com.lanbetec.secret.binding.EmailVerifyLayoutBindingImpl;
import com.lanbetec.secret.binding.FacebookSuccessBindingImpl;
import com.lanbetec.secret.binding.FullSettingsBindingImpl;
import com.lanbetec.secret.binding.HomeFolderBindingImpl;
import com.lanbetec.secret.binding.HomeScreenBindingImpl;
import com.lanbetec.secret.binding.IconTitleBindingImpl;
import com.lanbetec.secret.binding.InputDialogBindingImpl;
import com.lanbetec.secret.binding.InputDialogBindingImpl2;
import com.lanbetec.secret.binding.IntroLayoutBindingImpl;
import com.lanbetec.secret.binding.IntruderBindingImpl;
import com.lanbetec.secret.binding.ItemTripleBindingImpl;
import com.lanbetec.secret.binding.LanguageBindingImpl;
import com.lanbetec.secret.binding.LanguageItemBindingImpl;
import com.lanbetec.secret.binding.LoginTipsBindingImpl;
import com.lanbetec.secret.binding.MediaCardBindingImpl;
import com.lanbetec.secret.binding.MediaItemBindingImpl;
import com.lanbetec.secret.binding.MediaItemBindingImpl2;
import com.lanbetec.secret.binding.MediaPickerBindingImpl;
import com.lanbetec.secret.binding.MediaSelectorBindingImpl;
import com.lanbetec.secret.binding.MediaThumbnailBindingImpl;
import com.lanbetec.secret.binding.NativeAdBindingImpl;
import com.lanbetec.secret.binding.NativeAdCompactBindingImpl;
import com.lanbetec.secret.binding.OptionItemBindingImpl;
import com.lanbetec.secret.binding.OptionRowBindingImpl;
import com.lanbetec.secret.binding.PasswordDialogBinding;
import com.lanbetec.secret.binding.PasswordLayoutBindingImpl;
import com.lanbetec.secret.binding.PasswordLockBindingImpl;
import com.lanbetec.secret.binding.PasswordLoginBindingImpl;
import com.lanbetec.secret.binding.PasswordSetupBindingImpl;
import com.lanbetec.secret.binding.PasswordSetupBindingImpl2;
import com.lanbetec.secret.binding.PermissionAccessBindingImpl;
import com.lanbetec.secret.binding.PhotoDetailBinding;
import com.lanbetec.secret.binding.PhotoPreviewBindingImpl;
import com.lanbetec.secret.binding.PhotoViewBinding;
import com.lanbetec.secret.binding.ProfileBindingImpl;
import com.lanbetec.secret.binding.ProgressStateBindingImpl;
import com.lanbetec.secret.binding.RecoveryBindingImpl;
import com.lanbetec.secret.binding.RecycleBinBindingImpl;
import com.lanbetec.secret.binding.RecyclerBinBindingImpl;
import com.lanbetec.secret.binding.RecyclerBindingImpl;
import com.lanbetec.secret.binding.RedTipItemBindingImpl;
import com.lanbetec.secret.binding.RedTipsBindingImpl;
import com.lanbetec.secret.binding.RegisterBindingImpl;
import com.lanbetec.secret.binding.RemoveAndCopyBindingImpl;
import com.lanbetec.secret.binding.RootOnlyBinding2;
import com.lanbetec.secret.binding.RootOnlyBindingImpl;
import com.lanbetec.secret.binding.SecretSettingBindingImpl;
import com.lanbetec.secret.binding.SelectableCoverBindingImpl;
import com.lanbetec.secret.binding.SelectableDirectoryItemBindingImpl;
import com.lanbetec.secret.binding.SelectableItemBindingImpl;
import com.lanbetec.secret.binding.SettingItemBindingImpl;
import com.lanbetec.secret.binding.SettingsItemBindingImpl;
import com.lanbetec.secret.binding.SettingsMainBindingImpl;
import com.lanbetec.secret.binding.ShareToTimaBindingImpl;
import com.lanbetec.secret.binding.SimpleBindingImpl;
import com.lanbetec.secret.binding.SortDialogBindingImpl;
import com.lanbetec.secret.binding.SortMenuBindingImpl;
import com.lanbetec.secret.binding.SortOptionsBindingImpl;
import com.lanbetec.secret.binding.StatsItemBindingImpl;
import com.lanbetec.secret.binding.SubscribeLayoutBindingImpl;
import com.lanbetec.secret.binding.SwitchItemBinding;
import com.lanbetec.secret.binding.SwitchSettingBindingImpl;
import com.lanbetec.secret.binding.TipsDialogBinding2;
import com.lanbetec.secret.binding.TipsFloatButtonBinding;
import com.lanbetec.secret.binding.ToolbarAvatarBindingImpl;
import com.lanbetec.secret.binding.ToolbarSortBindingImpl;
import com.lanbetec.secret.binding.TrampItemBindingImpl;
import com.lanbetec.secret.binding.TrashConfirmBindingImpl;
import com.lanbetec.secret.binding.TripleImageActionBindingImpl;
import com.lanbetec.secret.binding.UsernameEditBindingImpl;
import com.lanbetec.secret.binding.VerifyCodeBindingImpl;
import com.lanbetec.secret.binding.VideoPlayerLayoutBindingImpl;
import com.lanbetec.secret.binding.ViewPagerLayoutBindingImpl;
import com.torlevo.keepsafe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Both lookup tables are static and filled in static initializers, so
 * every instance answers the same way and the tables are built once when the class is initialized.
 * Because the internal ids are contiguous, the dispatcher can choose a range method by integer
 * division instead of searching, and no switch below holds more than fifty cases.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as an unknown layout. No real layout may therefore be given 0.
   */
  private static final int LAYOUT_ACTIONBARMAINHOME = 1;

  /**
   * Ids run in order of layout name with no gaps. The range methods rely on this: id n is handled
   * by the method chosen by (n - 1) / 50. For example, id 2 gives 1 / 50 = 0 and goes to
   * bindingsFor1To50.
   */
  private static final int LAYOUT_ACTIVITYALBUMLIST = 2;

  private static final int LAYOUT_ACTIVITYBASE = 3;

  private static final int LAYOUT_ACTIVITYCAPTURERECORDDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCAPTURERECORDLIST = 5;

  /**
   * Each constant name is the layout name upper-cased with its underscores removed and LAYOUT_ in
   * front. That pattern is how a case label, its tag literal and its throw message are tied to the
   * same layout, misspellings included.
   */
  private static final int LAYOUT_ACTIVITYCHAGNEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCLICKGUIDE = 7;

  private static final int LAYOUT_ACTIVITYCLOUDSYNC = 8;

  private static final int LAYOUT_ACTIVITYCONFIRMPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCOVERSELECTOR = 10;

  private static final int LAYOUT_ACTIVITYCRASHTIPS = 11;

  private static final int LAYOUT_ACTIVITYDIRECTORYDETAIL = 12;

  private static final int LAYOUT_ACTIVITYDIRECTORYSELECTOR = 13;

  private static final int LAYOUT_ACTIVITYDIRECTORYSORT = 14;

  /**
   * activity_doscret_v2 sorts before activity_dosecret because 'c' comes before 'e', so it takes
   * 15 and the other takes 16. Inserting a layout in the middle of the list shifts every later id
   * and can move ids across a block boundary.
   */
  private static final int LAYOUT_ACTIVITYDOSCRETV2 = 15;

  private static final int LAYOUT_ACTIVITYDOSECRET = 16;

  private static final int LAYOUT_ACTIVITYENCRPTIONSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYFAQ = 18;

  /**
   * activity_faq and activity_faq_v2 are separate entries at 18 and 19. A digit or version suffix
   * in the name is kept in the constant, so near-identical names never share an id.
   */
  private static final int LAYOUT_ACTIVITYFAQV2 = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACKV2 = 20;

  private static final int LAYOUT_ACTIVITYFILESELECT = 21;

  private static final int LAYOUT_ACTIVITYFLOATOPTION = 22;

  private static final int LAYOUT_ACTIVITYGVPHOTOPREVIEW = 23;

  private static final int LAYOUT_ACTIVITYICONSDISGUISE = 24;

  private static final int LAYOUT_ACTIVITYIMPORTANTUSER = 25;

  private static final int LAYOUT_ACTIVITYLOCALDIRECTORYDETAIL = 26;

  private static final int LAYOUT_ACTIVITYLOCALSECRETDIRECTORYLIST = 27;

  private static final int LAYOUT_ACTIVITYLOCK = 28;

  /**
   * The three login indicator layouts take the consecutive ids 29, 30 and 31 purely from name
   * order. Nothing else in the code relates them.
   */
  private static final int LAYOUT_ACTIVITYLOGININDICATOR = 29;

  private static final int LAYOUT_ACTIVITYLOGININDICATORV2 = 30;

  private static final int LAYOUT_ACTIVITYLOGININDICATORV3 = 31;

  private static final int LAYOUT_ACTIVITYLOGININPUTVERIFYCODE = 32;

  private static final int LAYOUT_ACTIVITYLOGINLOGINWITHEMAIL = 33;

  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 34;

  private static final int LAYOUT_ACTIVITYLOGINRESETPASSWORD = 35;

  private static final int LAYOUT_ACTIVITYLOGINVERIFYEMAIL = 36;

  /**
   * activity_main (37) and activity_new_main (42) are separate layouts with separate tags and
   * binding classes. Both fall in the first block, since 36 / 50 and 41 / 50 are both 0 under
   * integer division.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYNEWDIRECTORYDETAIL = 38;

  private static final int LAYOUT_ACTIVITYNEWDOSECRET = 39;

  private static final int LAYOUT_ACTIVITYNEWLOADINGPAGE = 40;

  private static final int LAYOUT_ACTIVITYNEWLOCKER = 41;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 42;

  private static final int LAYOUT_ACTIVITYNEWMEDIASELECTOR = 43;

  private static final int LAYOUT_ACTIVITYNEWMEDIASELECTORV2 = 44;

  private static final int LAYOUT_ACTIVITYNEWREQUESTPERMISSION = 45;

  private static final int LAYOUT_ACTIVITYNEWSELECTDIRECTORY = 46;

  private static final int LAYOUT_ACTIVITYNEWSETPASSWORD = 47;

  private static final int LAYOUT_ACTIVITYNEWTRASH = 48;

  private static final int LAYOUT_ACTIVITYPASSWORDGUIDE = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so this layout is handled by bindingsFor1To50.
   * Id 51 gives 50 / 50 = 1 and moves to the next method.
   */
  private static final int LAYOUT_ACTIVITYPICTUREPREVIEW = 50;

  /**
   * First id of the second block, handled by bindingsFor51To100 because 50 / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYRECYCLERBINLIST = 51;

  /**
   * The trailing 2 in the layout name stays in the constant, which keeps recycler_bin_list and
   * recycler_bin_list2 apart at 51 and 52.
   */
  private static final int LAYOUT_ACTIVITYRECYCLERBINLIST2 = 52;

  private static final int LAYOUT_ACTIVITYRECYCLERITEMDETAIL = 53;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 54;

  private static final int LAYOUT_ACTIVITYSECRETSUCCESS = 55;

  private static final int LAYOUT_ACTIVITYSECURITYMAIL = 56;

  private static final int LAYOUT_ACTIVITYSETSECURITYMAIL = 57;

  private static final int LAYOUT_ACTIVITYSETSECURITYQUESTION = 58;

  private static final int LAYOUT_ACTIVITYSETTINGABOUTUS = 59;

  private static final int LAYOUT_ACTIVITYSETTINGBACKUPANDRESTORE = 60;

  private static final int LAYOUT_ACTIVITYSETTINGFAKEICON = 61;

  private static final int LAYOUT_ACTIVITYSETTINGFAKEPASSWORD = 62;

  private static final int LAYOUT_ACTIVITYSETTINGHIDEICON = 63;

  private static final int LAYOUT_ACTIVITYSETTINGINTRUDER = 64;

  private static final int LAYOUT_ACTIVITYSETTINGLANGUAGE = 65;

  private static final int LAYOUT_ACTIVITYSETTINGPASSWORD = 66;

  private static final int LAYOUT_ACTIVITYSETTINGPRICACYCONTROL = 67;

  private static final int LAYOUT_ACTIVITYSETTINGPRIVACY = 68;

  private static final int LAYOUT_ACTIVITYSETTINGRECYCLERBIN = 69;

  private static final int LAYOUT_ACTIVITYSETTINGSHARE = 70;

  private static final int LAYOUT_ACTIVITYSETTINGVIDEOPLAYER = 71;

  /**
   * Names with the activity_ prefix fill ids 2 through 82. The ids therefore group layouts only by
   * name order, not by how the app uses them.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 72;

  private static final int LAYOUT_ACTIVITYSHOWGUIDE = 73;

  private static final int LAYOUT_ACTIVITYSIMPLEVIDEO = 74;

  private static final int LAYOUT_ACTIVITYSPLASH = 75;

  private static final int LAYOUT_ACTIVITYSPLASHGUIDE = 76;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEPLAN = 77;

  private static final int LAYOUT_ACTIVITYTEST = 78;

  private static final int LAYOUT_ACTIVITYUSEREMAIL = 79;

  private static final int LAYOUT_ACTIVITYUSERINFO = 80;

  private static final int LAYOUT_ACTIVITYUSERSETAVATOR = 81;

  private static final int LAYOUT_ACTIVITYUSERSETNAME = 82;

  /**
   * base_header_title_bar follows the last activity_ layout. The dialog_ layouts then take 84 to
   * 88, and fragment_ layouts start at 89.
   */
  private static final int LAYOUT_BASEHEADERTITLEBAR = 83;

  private static final int LAYOUT_DIALOGCONFIRM = 84;

  private static final int LAYOUT_DIALOGEDITINPUT = 85;

  private static final int LAYOUT_DIALOGFILESORT = 86;

  private static final int LAYOUT_DIALOGINPUT = 87;

  private static final int LAYOUT_DIALOGTITLEPROCESS = 88;

  private static final int LAYOUT_FRAGMENTADINVIEWPHOTO = 89;

  private static final int LAYOUT_FRAGMENTALBUMLIST = 90;

  private static final int LAYOUT_FRAGMENTALBUMVIDEOLIST = 91;

  private static final int LAYOUT_FRAGMENTALERTPHOTO = 92;

  private static final int LAYOUT_FRAGMENTBASE = 93;

  private static final int LAYOUT_FRAGMENTDIRECTORYLIST = 94;

  private static final int LAYOUT_FRAGMENTFAQ = 95;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 96;

  private static final int LAYOUT_FRAGMENTGUIDE = 97;

  private static final int LAYOUT_FRAGMENTGUIDEPAGE1 = 98;

  private static final int LAYOUT_FRAGMENTGUIDEPAGE2 = 99;

  /**
   * Last id of the second block: 99 / 50 = 1. The three guide pages take 98, 99 and 100, so they
   * share a block, while the next layout does not.
   */
  private static final int LAYOUT_FRAGMENTGUIDEPAGE3 = 100;

  /**
   * First id of the third block: 100 / 50 = 2, so fragment_me is handled by bindingsFor101To150.
   */
  private static final int LAYOUT_FRAGMENTME = 101;

  private static final int LAYOUT_FRAGMENTME2 = 102;

  private static final int LAYOUT_FRAGMENTME3 = 103;

  private static final int LAYOUT_FRAGMENTNEWDIRECTORYLIST = 104;

  private static final int LAYOUT_FRAGMENTNEWLOCALDIRECTORY = 105;

  private static final int LAYOUT_FRAGMENTNEWLOCALMEDIA = 106;

  private static final int LAYOUT_FRAGMENTNEWME = 107;

  private static final int LAYOUT_FRAGMENTNEWTRASH = 108;

  private static final int LAYOUT_FRAGMENTPHOTOADDITION = 109;

  private static final int LAYOUT_FRAGMENTPHOTOVIEW = 110;

  private static final int LAYOUT_FRAGMENTPHOTOVIEWERNEW = 111;

  private static final int LAYOUT_FRAGMENTPREVIEWVIDEO = 112;

  private static final int LAYOUT_FRAGMENTRECYCLERPHOTO = 113;

  private static final int LAYOUT_FRAGMENTRECYCLERVIDEO = 114;

  /**
   * The item_ layouts run from 115 through 159. They cross the 150/151 boundary, so they are split
   * between bindingsFor101To150 and bindingsFor151To200.
   */
  private static final int LAYOUT_ITEMADITEM = 115;

  private static final int LAYOUT_ITEMALBUMDIRECTORY = 116;

  private static final int LAYOUT_ITEMALBUMVIDEO = 117;

  private static final int LAYOUT_ITEMALERTPHOTOVIEWHOLDER = 118;

  private static final int LAYOUT_ITEMDIRECTORY = 119;

  private static final int LAYOUT_ITEMFAQ = 120;

  private static final int LAYOUT_ITEMFILEDIRECTORY = 121;

  private static final int LAYOUT_ITEMGRIDPHOTO = 122;

  private static final int LAYOUT_ITEMGRIDVIDEO = 123;

  private static final int LAYOUT_ITEMGVDIRECTORYSELECTOR = 124;

  private static final int LAYOUT_ITEMGVDIRECTORYSORT = 125;

  private static final int LAYOUT_ITEMGVMEDIA = 126;

  private static final int LAYOUT_ITEMGVMEDIABANNER = 127;

  private static final int LAYOUT_ITEMLOCALSECRETDIRECTORY = 128;

  private static final int LAYOUT_ITEMLOCKKEY = 129;

  private static final int LAYOUT_ITEMMEDIAFILE = 130;

  private static final int LAYOUT_ITEMMENUOPERATION = 131;

  private static final int LAYOUT_ITEMMENUVH = 132;

  private static final int LAYOUT_ITEMNEWCREATEDIRECTORY = 133;

  private static final int LAYOUT_ITEMNEWCREATEDIRECTORYLINEAR = 134;

  private static final int LAYOUT_ITEMNEWDIRECTORY = 135;

  /**
   * Its tag literal is item_new_directory_1_0: the layout name, which itself ends in _1, followed
   * by the _0 suffix that every tag here carries. The digit in the name must not be mistaken for
   * that suffix.
   */
  private static final int LAYOUT_ITEMNEWDIRECTORY1 = 136;

  private static final int LAYOUT_ITEMNEWDIRECTORYLINEAR = 137;

  private static final int LAYOUT_ITEMNEWDIRECTORYLISTINMEDIASELECT = 138;

  private static final int LAYOUT_ITEMNEWFILE = 139;

  private static final int LAYOUT_ITEMNEWLOCALDIRECTORY = 140;

  private static final int LAYOUT_ITEMNEWLOCALMEDIA = 141;

  private static final int LAYOUT_ITEMNEWRECYCLERITEM = 142;

  private static final int LAYOUT_ITEMNEWSELECTDIRECTORY = 143;

  private static final int LAYOUT_ITEMNEWTRASHITEM = 144;

  private static final int LAYOUT_ITEMPRIVILEGE = 145;

  private static final int LAYOUT_ITEMRECYCLERBINGRIDITEM = 146;

  private static final int LAYOUT_ITEMRECYCLERBINITEM = 147;

  private static final int LAYOUT_ITEMSECRETFILE = 148;

  private static final int LAYOUT_ITEMSECRETPHOTO = 149;

  /**
   * Last id of the third block: 149 / 50 = 2.
   */
  private static final int LAYOUT_ITEMSECRETVIDEO = 150;

  /**
   * First id of the fourth block: 150 / 50 = 3, so it goes to bindingsFor151To200.
   */
  private static final int LAYOUT_ITEMSELECTDIRECTORY = 151;

  private static final int LAYOUT_ITEMSETTINGLANGUAGE = 152;

  private static final int LAYOUT_ITEMSETTINGS = 153;

  private static final int LAYOUT_ITEMTIMADIRECTORYADDFOLDER = 154;

  private static final int LAYOUT_ITEMTIMADIRECTORYADDFOLDERBANNER = 155;

  private static final int LAYOUT_ITEMTIMADIRECTORYRECYCLERBIN = 156;

  private static final int LAYOUT_ITEMTIMADIRECTORYRECYCLERBINBANNER = 157;

  private static final int LAYOUT_ITEMWATERFALLPHOTO = 158;

  private static final int LAYOUT_ITEMWATERFALLVIDEO = 159;

  /**
   * The layout_ names start at 160 and end at 236. They span two blocks: 160 to 200 in
   * bindingsFor151To200 and 201 to 236 in bindingsFor201To250.
   */
  private static final int LAYOUT_LAYOUTACTIONMENU = 160;

  private static final int LAYOUT_LAYOUTADDIRECTORYLISTTOPADMOB = 161;

  private static final int LAYOUT_LAYOUTADPHOTOPREVIEWADMOB = 162;

  private static final int LAYOUT_LAYOUTALBUMDIRECTORYWIDGET = 163;

  private static final int LAYOUT_LAYOUTBOTTOMACTIONBAR = 164;

  private static final int LAYOUT_LAYOUTBOTTOMMOREWIDGET = 165;

  private static final int LAYOUT_LAYOUTCUSTOMTAB = 166;

  private static final int LAYOUT_LAYOUTDETAILINFO = 167;

  private static final int LAYOUT_LAYOUTENCRYPTIONSETTINGSTIPS = 168;

  private static final int LAYOUT_LAYOUTFILEDETAILOPTION = 169;

  private static final int LAYOUT_LAYOUTFILEMENU = 170;

  private static final int LAYOUT_LAYOUTFLOATINGWIDGET = 171;

  private static final int LAYOUT_LAYOUTFLOATINGWIDGETV2 = 172;

  private static final int LAYOUT_LAYOUTFREETRIAL = 173;

  private static final int LAYOUT_LAYOUTFUNCTIONTIPS = 174;

  private static final int LAYOUT_LAYOUTGIFTVIEW = 175;

  private static final int LAYOUT_LAYOUTGIFTVIEW2 = 176;

  private static final int LAYOUT_LAYOUTGUIDEFAKEPASSWORD = 177;

  private static final int LAYOUT_LAYOUTGUIDEICONDISGUISE = 178;

  private static final int LAYOUT_LAYOUTINTRODUCORBOTTOMBARCONTENT = 179;

  private static final int LAYOUT_LAYOUTINTRODUCORTOOLBARCONTENT = 180;

  private static final int LAYOUT_LAYOUTINTRUDERTIPS = 181;

  /**
   * This is one of three ids whose binding constructor receives a View array. The single-view path
   * wraps the one view in a one-element array for it, and the View[] overload of getDataBinder
   * lists it as well.
   */
  private static final int LAYOUT_LAYOUTLOADINGVIEW = 182;

  private static final int LAYOUT_LAYOUTLOGINV3INPUTEMAIL = 183;

  private static final int LAYOUT_LAYOUTLOGINV3LOGIN = 184;

  private static final int LAYOUT_LAYOUTLOGINV3LOGINSUCCESS = 185;

  private static final int LAYOUT_LAYOUTLOGINV3REGISTER = 186;

  private static final int LAYOUT_LAYOUTLOGINV3VERIFYEMAILCODEFORREGISTER = 187;

  private static final int LAYOUT_LAYOUTMAINMENU = 188;

  private static final int LAYOUT_LAYOUTME2VIPITEM = 189;

  private static final int LAYOUT_LAYOUTMEUSERLOGIN = 190;

  private static final int LAYOUT_LAYOUTMEUSERUNLOGIN = 191;

  private static final int LAYOUT_LAYOUTMEDALITEMVIEW = 192;

  private static final int LAYOUT_LAYOUTMEDIAEMPTYVIEW = 193;

  private static final int LAYOUT_LAYOUTMEDIASELECTOR = 194;

  private static final int LAYOUT_LAYOUTMENU = 195;

  private static final int LAYOUT_LAYOUTMENUITEM = 196;

  private static final int LAYOUT_LAYOUTPHOTOPREVIEWMORE = 197;

  private static final int LAYOUT_LAYOUTPLANERROR = 198;

  private static final int LAYOUT_LAYOUTPLANITEM = 199;

  /**
   * Last id of the fourth block and the second of the three array-built layouts. It is the highest
   * id that bindingsFor151To200 accepts, since 199 / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTPLANITEMS = 200;

  /**
   * First id of the fifth block: 200 / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTPOPUMENU = 201;

  private static final int LAYOUT_LAYOUTPURCHASEERROR = 202;

  private static final int LAYOUT_LAYOUTPURCHASESUCCESS = 203;

  private static final int LAYOUT_LAYOUTSELECTIONHELPERVIEW = 204;

  private static final int LAYOUT_LAYOUTSETTINGITEM = 205;

  private static final int LAYOUT_LAYOUTTIPSCLICK = 206;

  private static final int LAYOUT_LAYOUTVIPRIGHTITEM = 207;

  private static final int LAYOUT_LAYOUTWIDGETALERTDIALOG = 208;

  private static final int LAYOUT_LAYOUTWIDGETCODEINPUT = 209;

  private static final int LAYOUT_LAYOUTWIDGETCUSTOMCHECKBOX = 210;

  private static final int LAYOUT_LAYOUTWIDGETDELETECLOUDDATA = 211;

  private static final int LAYOUT_LAYOUTWIDGETEMAILDISPLAY = 212;

  private static final int LAYOUT_LAYOUTWIDGETEMAILINPUT = 213;

  private static final int LAYOUT_LAYOUTWIDGETGETPRO = 214;

  private static final int LAYOUT_LAYOUTWIDGETGLOBALALERTDIALOG = 215;

  private static final int LAYOUT_LAYOUTWIDGETME3HOTTOOL = 216;

  private static final int LAYOUT_LAYOUTWIDGETME3USERLOGIN = 217;

  private static final int LAYOUT_LAYOUTWIDGETME3USERUNLOGIN = 218;

  private static final int LAYOUT_LAYOUTWIDGETME3VIPFUNCTION = 219;

  private static final int LAYOUT_LAYOUTWIDGETMORE = 220;

  private static final int LAYOUT_LAYOUTWIDGETNEWCREATEFOLDER = 221;

  private static final int LAYOUT_LAYOUTWIDGETNEWDELETEATTENTION = 222;

  private static final int LAYOUT_LAYOUTWIDGETNEWFINDOLD = 223;

  private static final int LAYOUT_LAYOUTWIDGETNEWRENAME = 224;

  private static final int LAYOUT_LAYOUTWIDGETNEWUNHIDEATTENTION = 225;

  private static final int LAYOUT_LAYOUTWIDGETPASSWORDINPUT = 226;

  private static final int LAYOUT_LAYOUTWIDGETREQUESTPERMISSIONITEM = 227;

  private static final int LAYOUT_LAYOUTWIDGETSECRETING = 228;

  private static final int LAYOUT_LAYOUTWIDGETSETPASSWORD = 229;

  private static final int LAYOUT_LAYOUTWIDGETTIPDOWNLOADCLOUDDATA = 230;

  private static final int LAYOUT_LAYOUTWIDGETTIPFILELOST = 231;

  private static final int LAYOUT_LAYOUTWIDGETTIPREMAINDAY = 232;

  private static final int LAYOUT_LAYOUTWIDGETTIPRESTORECLOUDDATA = 233;

  private static final int LAYOUT_LAYOUTWIDGETTIPSIMAGEVIEW = 234;

  private static final int LAYOUT_LAYOUTWIDGETTRIALENDTIPS = 235;

  private static final int LAYOUT_LAYOUTWIDGETTRIALTIPS = 236;

  /**
   * The picture_ layouts take 237 and 238. The widget_ layouts then fill 239 through 265.
   */
  private static final int LAYOUT_PICTUREACTIVITYVIDEOPLAY = 237;

  private static final int LAYOUT_PICTURETITLEBAR = 238;

  private static final int LAYOUT_WIDGETALERTPHOTOKEEPERPASSWORD = 239;

  private static final int LAYOUT_WIDGETAUTOBROWSERSETTING = 240;

  private static final int LAYOUT_WIDGETBOTTOMSHEET = 241;

  private static final int LAYOUT_WIDGETCAMERA = 242;

  private static final int LAYOUT_WIDGETCRASHWARNING = 243;

  /**
   * This is the third array-built layout. Like 182 and 200, it appears both in a range method,
   * wrapped in a one-element array, and in the View[] overload.
   */
  private static final int LAYOUT_WIDGETCUNSTOMFLOATACTIONBUTTON = 244;

  private static final int LAYOUT_WIDGETDELETESOURCEFILE = 245;

  private static final int LAYOUT_WIDGETDIRECTORYLIST = 246;

  private static final int LAYOUT_WIDGETDOWNLOADUPLOADPROGRESSVIEW = 247;

  private static final int LAYOUT_WIDGETEMAILWARNING = 248;

  private static final int LAYOUT_WIDGETFORGETPASSWORD = 249;

  /**
   * Last id of the fifth block: 249 / 50 = 4.
   */
  private static final int LAYOUT_WIDGETGETPRO = 250;

  /**
   * First id of the sixth block: 250 / 50 = 5, so it goes to bindingsFor251To265.
   */
  private static final int LAYOUT_WIDGETLOGINTIPS = 251;

  private static final int LAYOUT_WIDGETMEDIAITEM = 252;

  private static final int LAYOUT_WIDGETMORE = 253;

  private static final int LAYOUT_WIDGETPASSWORDINPUT = 254;

  private static final int LAYOUT_WIDGETPAUSEANDPLAY = 255;

  private static final int LAYOUT_WIDGETPHOTOPREVIEWBOTTOM = 256;

  private static final int LAYOUT_WIDGETRECYCLERITEM = 257;

  private static final int LAYOUT_WIDGETREGISTER = 258;

  private static final int LAYOUT_WIDGETTIMADIRECTORYINDICATOR = 259;

  private static final int LAYOUT_WIDGETTIPSLOGIN = 260;

  private static final int LAYOUT_WIDGETTIPSSECURITYEMAIL = 261;

  private static final int LAYOUT_WIDGETUSER = 262;

  private static final int LAYOUT_WIDGETUSERINFO = 263;

  private static final int LAYOUT_WIDGETVERIFYCODE = 264;

  /**
   * Highest id. A new id 266 would still give (266 - 1) / 50 = 5 and reach bindingsFor251To265,
   * but it needs its own case there. Ids from 301 on would give 6, which the dispatch switch has
   * no case for.
   */
  private static final int LAYOUT_WIDGETVIPTIPS = 265;

  /**
   * The initial capacity of 265 equals the number of layouts, so the puts below fill the arrays
   * without regrowth. Keys are kept sorted and found by binary search, about nine comparisons for
   * 265 keys. get returns 0 for any key that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(265);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table. If
    // two R.layout values were equal, the later put would overwrite the earlier one and leave one
    // layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_main_home, LAYOUT_ACTIONBARMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_list, LAYOUT_ACTIVITYALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_record_detail, LAYOUT_ACTIVITYCAPTURERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_record_list, LAYOUT_ACTIVITYCAPTURERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chagne_password, LAYOUT_ACTIVITYCHAGNEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_click_guide, LAYOUT_ACTIVITYCLICKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_sync, LAYOUT_ACTIVITYCLOUDSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_password, LAYOUT_ACTIVITYCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_selector, LAYOUT_ACTIVITYCOVERSELECTOR);
    // Maps to 11. Every value in this block is one of the LAYOUT_ constants, so each lookup result
    // is either 0 or an id from 1 to 265.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash_tips, LAYOUT_ACTIVITYCRASHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directory_detail, LAYOUT_ACTIVITYDIRECTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directory_selector, LAYOUT_ACTIVITYDIRECTORYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directory_sort, LAYOUT_ACTIVITYDIRECTORYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doscret_v2, LAYOUT_ACTIVITYDOSCRETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dosecret, LAYOUT_ACTIVITYDOSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encrption_settings, LAYOUT_ACTIVITYENCRPTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_v2, LAYOUT_ACTIVITYFAQV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_v2, LAYOUT_ACTIVITYFEEDBACKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_select, LAYOUT_ACTIVITYFILESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_float_option, LAYOUT_ACTIVITYFLOATOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gv_photo_preview, LAYOUT_ACTIVITYGVPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icons_disguise, LAYOUT_ACTIVITYICONSDISGUISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_user, LAYOUT_ACTIVITYIMPORTANTUSER);
    // Maps to 26, still inside the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_directory_detail, LAYOUT_ACTIVITYLOCALDIRECTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_secret_directory_list, LAYOUT_ACTIVITYLOCALSECRETDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_indicator, LAYOUT_ACTIVITYLOGININDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_indicatorv2, LAYOUT_ACTIVITYLOGININDICATORV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_indicatorv3, LAYOUT_ACTIVITYLOGININDICATORV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_input_verifycode, LAYOUT_ACTIVITYLOGININPUTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_loginwithemail, LAYOUT_ACTIVITYLOGINLOGINWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_resetpassword, LAYOUT_ACTIVITYLOGINRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_verifyemail, LAYOUT_ACTIVITYLOGINVERIFYEMAIL);
    // Maps to 37, the id that bindingsFor1To50 answers with HomeBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_directorydetail, LAYOUT_ACTIVITYNEWDIRECTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_dosecret, LAYOUT_ACTIVITYNEWDOSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_loadingpage, LAYOUT_ACTIVITYNEWLOADINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_locker, LAYOUT_ACTIVITYNEWLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_mediaselector, LAYOUT_ACTIVITYNEWMEDIASELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_mediaselectorv2, LAYOUT_ACTIVITYNEWMEDIASELECTORV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_requestpermission, LAYOUT_ACTIVITYNEWREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_select_directory, LAYOUT_ACTIVITYNEWSELECTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_setpassword, LAYOUT_ACTIVITYNEWSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_trash, LAYOUT_ACTIVITYNEWTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_guide, LAYOUT_ACTIVITYPASSWORDGUIDE);
    // Maps to 50, the last id bindingsFor1To50 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_preview, LAYOUT_ACTIVITYPICTUREPREVIEW);
    // Maps to 51, the first id handled by bindingsFor51To100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_bin_list, LAYOUT_ACTIVITYRECYCLERBINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_bin_list2, LAYOUT_ACTIVITYRECYCLERBINLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_item_detail, LAYOUT_ACTIVITYRECYCLERITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secret_success, LAYOUT_ACTIVITYSECRETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_mail, LAYOUT_ACTIVITYSECURITYMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_security_mail, LAYOUT_ACTIVITYSETSECURITYMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setsecurityquestion, LAYOUT_ACTIVITYSETSECURITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_about_us, LAYOUT_ACTIVITYSETTINGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_backup_and_restore, LAYOUT_ACTIVITYSETTINGBACKUPANDRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_fake_icon, LAYOUT_ACTIVITYSETTINGFAKEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_fake_password, LAYOUT_ACTIVITYSETTINGFAKEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_hide_icon, LAYOUT_ACTIVITYSETTINGHIDEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_intruder, LAYOUT_ACTIVITYSETTINGINTRUDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_language, LAYOUT_ACTIVITYSETTINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_password, LAYOUT_ACTIVITYSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pricacy_control, LAYOUT_ACTIVITYSETTINGPRICACYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_privacy, LAYOUT_ACTIVITYSETTINGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_recycler_bin, LAYOUT_ACTIVITYSETTINGRECYCLERBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_share, LAYOUT_ACTIVITYSETTINGSHARE);
    // Maps to 71. The order of these puts does not matter to SparseIntArray, which keeps its keys
    // sorted, but it is kept in step with the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_video_player, LAYOUT_ACTIVITYSETTINGVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_guide, LAYOUT_ACTIVITYSHOWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_video, LAYOUT_ACTIVITYSIMPLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_guide, LAYOUT_ACTIVITYSPLASHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_plan, LAYOUT_ACTIVITYSUBSCRIBEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_email, LAYOUT_ACTIVITYUSEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setavator, LAYOUT_ACTIVITYUSERSETAVATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setname, LAYOUT_ACTIVITYUSERSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_title_bar, LAYOUT_BASEHEADERTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_input, LAYOUT_DIALOGEDITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_sort, LAYOUT_DIALOGFILESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_process, LAYOUT_DIALOGTITLEPROCESS);
    // Maps to 89, the first fragment_ layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_in_view_photo, LAYOUT_FRAGMENTADINVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_video_list, LAYOUT_FRAGMENTALBUMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_photo, LAYOUT_FRAGMENTALERTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_directory_list, LAYOUT_FRAGMENTDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_page1, LAYOUT_FRAGMENTGUIDEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_page2, LAYOUT_FRAGMENTGUIDEPAGE2);
    // Maps to 100, closing the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_page3, LAYOUT_FRAGMENTGUIDEPAGE3);
    // Maps to 101, opening the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me2, LAYOUT_FRAGMENTME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me3, LAYOUT_FRAGMENTME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_directorylist, LAYOUT_FRAGMENTNEWDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_localdirectory, LAYOUT_FRAGMENTNEWLOCALDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_localmedia, LAYOUT_FRAGMENTNEWLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_me, LAYOUT_FRAGMENTNEWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_trash, LAYOUT_FRAGMENTNEWTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_addition, LAYOUT_FRAGMENTPHOTOADDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_view, LAYOUT_FRAGMENTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_viewer_new, LAYOUT_FRAGMENTPHOTOVIEWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_video, LAYOUT_FRAGMENTPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_photo, LAYOUT_FRAGMENTRECYCLERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_video, LAYOUT_FRAGMENTRECYCLERVIDEO);
    // Maps to 115, the first item_ layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_item, LAYOUT_ITEMADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_directory, LAYOUT_ITEMALBUMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_video, LAYOUT_ITEMALBUMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert_photo_viewholder, LAYOUT_ITEMALERTPHOTOVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory, LAYOUT_ITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_directory, LAYOUT_ITEMFILEDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_photo, LAYOUT_ITEMGRIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_video, LAYOUT_ITEMGRIDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gv_directory_selector, LAYOUT_ITEMGVDIRECTORYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gv_directory_sort, LAYOUT_ITEMGVDIRECTORYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gv_media, LAYOUT_ITEMGVMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gv_media_banner, LAYOUT_ITEMGVMEDIABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_secret_directory, LAYOUT_ITEMLOCALSECRETDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lock_key, LAYOUT_ITEMLOCKKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_file, LAYOUT_ITEMMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_operation, LAYOUT_ITEMMENUOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_vh, LAYOUT_ITEMMENUVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_create_directory, LAYOUT_ITEMNEWCREATEDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_createdirectory_linear, LAYOUT_ITEMNEWCREATEDIRECTORYLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_directory, LAYOUT_ITEMNEWDIRECTORY);
    // Maps to 136. The key is the R.layout value of item_new_directory_1, not the tag string that
    // ends in _1_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_directory_1, LAYOUT_ITEMNEWDIRECTORY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_directory_linear, LAYOUT_ITEMNEWDIRECTORYLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_directorylist_in_mediaselect, LAYOUT_ITEMNEWDIRECTORYLISTINMEDIASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_file, LAYOUT_ITEMNEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_local_directory, LAYOUT_ITEMNEWLOCALDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_local_media, LAYOUT_ITEMNEWLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_recycleritem, LAYOUT_ITEMNEWRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_select_directory, LAYOUT_ITEMNEWSELECTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_trash_item, LAYOUT_ITEMNEWTRASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privilege, LAYOUT_ITEMPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_bin_grid_item, LAYOUT_ITEMRECYCLERBINGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_bin_item, LAYOUT_ITEMRECYCLERBINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secret_file, LAYOUT_ITEMSECRETFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secret_photo, LAYOUT_ITEMSECRETPHOTO);
    // Maps to 150, closing the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secret_video, LAYOUT_ITEMSECRETVIDEO);
    // Maps to 151, opening the fourth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_directory, LAYOUT_ITEMSELECTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_language, LAYOUT_ITEMSETTINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tima_directory_add_folder, LAYOUT_ITEMTIMADIRECTORYADDFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tima_directory_add_folder_banner, LAYOUT_ITEMTIMADIRECTORYADDFOLDERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tima_directory_recyclerbin, LAYOUT_ITEMTIMADIRECTORYRECYCLERBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tima_directory_recyclerbin_banner, LAYOUT_ITEMTIMADIRECTORYRECYCLERBINBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waterfall_photo, LAYOUT_ITEMWATERFALLPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waterfall_video, LAYOUT_ITEMWATERFALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_menu, LAYOUT_LAYOUTACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_directory_list_top_admob, LAYOUT_LAYOUTADDIRECTORYLISTTOPADMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_photo_preview_admob, LAYOUT_LAYOUTADPHOTOPREVIEWADMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_directory_widget, LAYOUT_LAYOUTALBUMDIRECTORYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_actionbar, LAYOUT_LAYOUTBOTTOMACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_more_widget, LAYOUT_LAYOUTBOTTOMMOREWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_tab, LAYOUT_LAYOUTCUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_info, LAYOUT_LAYOUTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_encryption_settings_tips, LAYOUT_LAYOUTENCRYPTIONSETTINGSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_detail_option, LAYOUT_LAYOUTFILEDETAILOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_menu, LAYOUT_LAYOUTFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_widget, LAYOUT_LAYOUTFLOATINGWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_widgetv2, LAYOUT_LAYOUTFLOATINGWIDGETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_trial, LAYOUT_LAYOUTFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_function_tips, LAYOUT_LAYOUTFUNCTIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_giftview, LAYOUT_LAYOUTGIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_giftview2, LAYOUT_LAYOUTGIFTVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_fake_password, LAYOUT_LAYOUTGUIDEFAKEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_icon_disguise, LAYOUT_LAYOUTGUIDEICONDISGUISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_introducor_bottombar_content, LAYOUT_LAYOUTINTRODUCORBOTTOMBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_introducor_toolbar_content, LAYOUT_LAYOUTINTRODUCORTOOLBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intruder_tips, LAYOUT_LAYOUTINTRUDERTIPS);
    // Maps to 182, one of the three array-built layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loadingview, LAYOUT_LAYOUTLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loginv3_inputemail, LAYOUT_LAYOUTLOGINV3INPUTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loginv3_login, LAYOUT_LAYOUTLOGINV3LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loginv3_loginsuccess, LAYOUT_LAYOUTLOGINV3LOGINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loginv3_register, LAYOUT_LAYOUTLOGINV3REGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loginv3_verify_email_code_for_register, LAYOUT_LAYOUTLOGINV3VERIFYEMAILCODEFORREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_menu, LAYOUT_LAYOUTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me2_vipitem, LAYOUT_LAYOUTME2VIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_userlogin, LAYOUT_LAYOUTMEUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_userunlogin, LAYOUT_LAYOUTMEUSERUNLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_medal_itemview, LAYOUT_LAYOUTMEDALITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_empty_view, LAYOUT_LAYOUTMEDIAEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_selector, LAYOUT_LAYOUTMEDIASELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_item, LAYOUT_LAYOUTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_preview_more, LAYOUT_LAYOUTPHOTOPREVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_planerror, LAYOUT_LAYOUTPLANERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_planitem, LAYOUT_LAYOUTPLANITEM);
    // Maps to 200, the last id of the fourth block and another array-built layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_planitems, LAYOUT_LAYOUTPLANITEMS);
    // Maps to 201, opening the fifth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popu_menu, LAYOUT_LAYOUTPOPUMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase_error, LAYOUT_LAYOUTPURCHASEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase_success, LAYOUT_LAYOUTPURCHASESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selection_helper_view, LAYOUT_LAYOUTSELECTIONHELPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_item, LAYOUT_LAYOUTSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tips_click, LAYOUT_LAYOUTTIPSCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_right_item, LAYOUT_LAYOUTVIPRIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_alertdialog, LAYOUT_LAYOUTWIDGETALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_code_input, LAYOUT_LAYOUTWIDGETCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_custom_checkbox, LAYOUT_LAYOUTWIDGETCUSTOMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_deleteclouddata, LAYOUT_LAYOUTWIDGETDELETECLOUDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_email_display, LAYOUT_LAYOUTWIDGETEMAILDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_email_input, LAYOUT_LAYOUTWIDGETEMAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_getpro, LAYOUT_LAYOUTWIDGETGETPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_global_alertdialog, LAYOUT_LAYOUTWIDGETGLOBALALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_me3_hottool, LAYOUT_LAYOUTWIDGETME3HOTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_me3_userlogin, LAYOUT_LAYOUTWIDGETME3USERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_me3_userunlogin, LAYOUT_LAYOUTWIDGETME3USERUNLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_me3_vipfunction, LAYOUT_LAYOUTWIDGETME3VIPFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_more, LAYOUT_LAYOUTWIDGETMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_new_createfolder, LAYOUT_LAYOUTWIDGETNEWCREATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_new_deleteattention, LAYOUT_LAYOUTWIDGETNEWDELETEATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_new_findold, LAYOUT_LAYOUTWIDGETNEWFINDOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_new_rename, LAYOUT_LAYOUTWIDGETNEWRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_new_unhideattention, LAYOUT_LAYOUTWIDGETNEWUNHIDEATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_password_input, LAYOUT_LAYOUTWIDGETPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_requestpermission_item, LAYOUT_LAYOUTWIDGETREQUESTPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_secreting, LAYOUT_LAYOUTWIDGETSECRETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_setpassword, LAYOUT_LAYOUTWIDGETSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_tip_download_clouddata, LAYOUT_LAYOUTWIDGETTIPDOWNLOADCLOUDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_tip_filelost, LAYOUT_LAYOUTWIDGETTIPFILELOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_tip_remain_day, LAYOUT_LAYOUTWIDGETTIPREMAINDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_tip_restore_clouddata, LAYOUT_LAYOUTWIDGETTIPRESTORECLOUDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_tips_imageview, LAYOUT_LAYOUTWIDGETTIPSIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_trial_end_tips, LAYOUT_LAYOUTWIDGETTRIALENDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_trial_tips, LAYOUT_LAYOUTWIDGETTRIALTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_activity_video_play, LAYOUT_PICTUREACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_title_bar, LAYOUT_PICTURETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_alert_photokeeper_password, LAYOUT_WIDGETALERTPHOTOKEEPERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_auto_browser_setting, LAYOUT_WIDGETAUTOBROWSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bottom_sheet, LAYOUT_WIDGETBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_camera, LAYOUT_WIDGETCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_crash_warning, LAYOUT_WIDGETCRASHWARNING);
    // Maps to 244, the last of the three array-built layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_cunstom_float_action_button, LAYOUT_WIDGETCUNSTOMFLOATACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_delete_source_file, LAYOUT_WIDGETDELETESOURCEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_directory_list, LAYOUT_WIDGETDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_download_uploadprogressview, LAYOUT_WIDGETDOWNLOADUPLOADPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_email_warning, LAYOUT_WIDGETEMAILWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_forget_password, LAYOUT_WIDGETFORGETPASSWORD);
    // Maps to 250, closing the fifth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_get_pro, LAYOUT_WIDGETGETPRO);
    // Maps to 251, opening the sixth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_login_tips, LAYOUT_WIDGETLOGINTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_media_item, LAYOUT_WIDGETMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_more, LAYOUT_WIDGETMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_password_input, LAYOUT_WIDGETPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_pause_and_play, LAYOUT_WIDGETPAUSEANDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_photo_preview_bottom, LAYOUT_WIDGETPHOTOPREVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_recycler_item, LAYOUT_WIDGETRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_register, LAYOUT_WIDGETREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_tima_directory_indicator, LAYOUT_WIDGETTIMADIRECTORYINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_tips_login, LAYOUT_WIDGETTIPSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_tips_securityemail, LAYOUT_WIDGETTIPSSECURITYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_user, LAYOUT_WIDGETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_user_info, LAYOUT_WIDGETUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_verify_code, LAYOUT_WIDGETVERIFYCODE);
    // Last put. The table now holds 265 entries, exactly its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_vip_tips, LAYOUT_WIDGETVIPTIPS);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case tests the tag against the single
   * literal for its layout: a match constructs that layout's binding from the component and view,
   * and any other tag throws IllegalArgumentException naming the layout and the tag received.
   * Every case ends in return or throw, so none falls through to the next.
   */
  private final ViewDataBinding bindingsFor1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder sends an id here only when (id - 1) / 50 = 0, which holds for exactly 1
    // through 50.
    switch(internalId) {
          // Id 1. Calling equals on the literal rather than on the tag means a tag of another
          // type, such as an Integer, simply compares false and reaches the throw.
          case  LAYOUT_ACTIONBARMAINHOME: {
            if ("layout/action_bar_main_home_0".equals(tag)) {
              return new com.lanbetec.secret.binding.GalleryMenuBinding(component, view);
            }
            // Reached for a non-null tag that differs from the literal, for example one ending in
            // _1 instead of _0. The message concatenates the tag, so its toString text appears in
            // the error.
            throw new IllegalArgumentException("The tag for action_bar_main_home is invalid. Received: " + tag);
          }
          // Id 2 builds HomeBinding2, while activity_main at id 37 builds HomeBinding. These are
          // different classes, and each layout's tag selects only its own.
          case  LAYOUT_ACTIVITYALBUMLIST: {
            if ("layout/activity_album_list_0".equals(tag)) {
              return new com.lanbetec.secret.binding.HomeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
          }
          // Id 3. This method never reads the view itself; getDataBinder read the tag earlier and
          // passes it in alongside the view.
          case  LAYOUT_ACTIVITYBASE: {
            if ("layout/activity_base_0".equals(tag)) {
              return new com.lanbetec.secret.binding.BaseHeaderLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
          }
          // Id 4: (4 - 1) / 50 = 0. The literal is the layout name with layout/ in front and _0
          // behind, the same string sKeys uses as this layout's key.
          case  LAYOUT_ACTIVITYCAPTURERECORDDETAIL: {
            if ("layout/activity_capture_record_detail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IntroducorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_capture_record_detail is invalid. Received: " + tag);
          }
          // Id 5 builds DirectoryDetailBindingImpl, while activity_new_directorydetail at id 38
          // builds DirectoryDetailBinding. The two are distinct classes, so an edit to one case
          // must not be copied to the other.
          case  LAYOUT_ACTIVITYCAPTURERECORDLIST: {
            if ("layout/activity_capture_record_list_0".equals(tag)) {
              return new DirectoryDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_capture_record_list is invalid. Received: " + tag);
          }
          // Id 6 builds PasswordSetupBindingImpl2, while activity_password_guide at id 49 builds
          // PasswordSetupBindingImpl.
          case  LAYOUT_ACTIVITYCHAGNEPASSWORD: {
            if ("layout/activity_chagne_password_0".equals(tag)) {
              return new PasswordSetupBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_chagne_password is invalid. Received: " + tag);
          }
          // Id 7. A wrongly tagged root ends in the throw below rather than returning null, so the
          // mistake surfaces as an exception that names this layout.
          case  LAYOUT_ACTIVITYCLICKGUIDE: {
            if ("layout/activity_click_guide_0".equals(tag)) {
              return new TipsFloatButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_click_guide is invalid. Received: " + tag);
          }
          // Id 8. String.equals is case-sensitive, so a tag that differs only in letter case does
          // not match.
          case  LAYOUT_ACTIVITYCLOUDSYNC: {
            if ("layout/activity_cloud_sync_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CloudSyncSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cloud_sync is invalid. Received: " + tag);
          }
          // Id 9. Layouts whose names mention a password (ids 6, 9, 35, 47 and 49) are each mapped
          // to their own binding class.
          case  LAYOUT_ACTIVITYCONFIRMPASSWORD: {
            if ("layout/activity_confirm_password_0".equals(tag)) {
              return new PasswordDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_confirm_password is invalid. Received: " + tag);
          }
          // Id 10 uses the imported simple name SwitchItemBinding. Other cases spell out the full
          // package name, which makes no difference to the class constructed.
          case  LAYOUT_ACTIVITYCOVERSELECTOR: {
            if ("layout/activity_cover_selector_0".equals(tag)) {
              return new SwitchItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cover_selector is invalid. Received: " + tag);
          }
          // Id 11. The throw message is the only place where the layout name appears without the
          // layout/ prefix and the _0 suffix.
          case  LAYOUT_ACTIVITYCRASHTIPS: {
            if ("layout/activity_crash_tips_0".equals(tag)) {
              return new CrashWarningBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_crash_tips is invalid. Received: " + tag);
          }
          // Id 12 is a different layout from activity_local_directory_detail (26) and
          // activity_new_directorydetail (38). Each has its own tag and case.
          case  LAYOUT_ACTIVITYDIRECTORYDETAIL: {
            if ("layout/activity_directory_detail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FileDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_directory_detail is invalid. Received: " + tag);
          }
          // Id 13: 12 / 50 = 0. Like every case here, it passes the component and view to the
          // constructor in that order.
          case  LAYOUT_ACTIVITYDIRECTORYSELECTOR: {
            if ("layout/activity_directory_selector_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ActivityDirectorySelectorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_directory_selector is invalid. Received: " + tag);
          }
          // Id 14 builds DirectoriesBindingImpl; no other case in the document constructs that
          // class.
          case  LAYOUT_ACTIVITYDIRECTORYSORT: {
            if ("layout/activity_directory_sort_0".equals(tag)) {
              return new DirectoriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_directory_sort is invalid. Received: " + tag);
          }
          // Id 15. Its literal differs from id 16's in both the letters and the _v2 part, so each
          // tag can match only its own case.
          case  LAYOUT_ACTIVITYDOSCRETV2: {
            if ("layout/activity_doscret_v2_0".equals(tag)) {
              return new AdContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_doscret_v2 is invalid. Received: " + tag);
          }
          // Id 16, the second of that adjacent pair, builds ProgressStateBindingImpl.
          case  LAYOUT_ACTIVITYDOSECRET: {
            if ("layout/activity_dosecret_0".equals(tag)) {
              return new ProgressStateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dosecret is invalid. Received: " + tag);
          }
          // Id 17. The name is spelled activity_encrption_settings in the tag, the constant and
          // sKeys alike, and all three must keep the same spelling to stay in step.
          case  LAYOUT_ACTIVITYENCRPTIONSETTINGS: {
            if ("layout/activity_encrption_settings_0".equals(tag)) {
              return new RemoveAndCopyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_encrption_settings is invalid. Received: " + tag);
          }
          // Id 18. Its tag activity_faq_0 cannot match id 19's activity_faq_v2_0, because equals
          // compares the whole string.
          case  LAYOUT_ACTIVITYFAQ: {
            if ("layout/activity_faq_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TabbedToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
          }
          // Id 19. The v2 sits before the _0 suffix in the tag.
          case  LAYOUT_ACTIVITYFAQV2: {
            if ("layout/activity_faq_v2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ToolbarFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_faq_v2 is invalid. Received: " + tag);
          }
          // Id 20: 19 / 50 = 0.
          case  LAYOUT_ACTIVITYFEEDBACKV2: {
            if ("layout/activity_feedback_v2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ReportFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback_v2 is invalid. Received: " + tag);
          }
          // Id 21. The tag is tested only after getDataBinder has already rejected a null tag, so
          // equals always receives a non-null argument here.
          case  LAYOUT_ACTIVITYFILESELECT: {
            if ("layout/activity_file_select_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FabListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_file_select is invalid. Received: " + tag);
          }
          // Id 22 builds RootLayoutBinding.
          case  LAYOUT_ACTIVITYFLOATOPTION: {
            if ("layout/activity_float_option_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RootLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_float_option is invalid. Received: " + tag);
          }
          // Id 23 builds PhotoPreviewBinding, while activity_picture_preview at id 50 builds
          // PhotoPreviewBindingImpl; both cases live in this method.
          case  LAYOUT_ACTIVITYGVPHOTOPREVIEW: {
            if ("layout/activity_gv_photo_preview_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PhotoPreviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gv_photo_preview is invalid. Received: " + tag);
          }
          // Id 24 builds SettingItemBinding. Ids 189 and 205 build the similarly named
          // SettingItemBindingImpl and SettingItemBinding3 in other range methods.
          case  LAYOUT_ACTIVITYICONSDISGUISE: {
            if ("layout/activity_icons_disguise_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SettingItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_icons_disguise is invalid. Received: " + tag);
          }
          // Id 25: 24 / 50 = 0.
          case  LAYOUT_ACTIVITYIMPORTANTUSER: {
            if ("layout/activity_important_user_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PurchaseCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_important_user is invalid. Received: " + tag);
          }
          // Id 26 builds SingleViewBinding.
          case  LAYOUT_ACTIVITYLOCALDIRECTORYDETAIL: {
            if ("layout/activity_local_directory_detail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SingleViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_local_directory_detail is invalid. Received: " + tag);
          }
          // Id 27, whose layout name has the most words in this block, still follows the same
          // layout/<name>_0 pattern.
          case  LAYOUT_ACTIVITYLOCALSECRETDIRECTORYLIST: {
            if ("layout/activity_local_secret_directory_list_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RestoreScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_local_secret_directory_list is invalid. Received: " + tag);
          }
          // Id 28 builds PasswordScreenBinding.
          case  LAYOUT_ACTIVITYLOCK: {
            if ("layout/activity_lock_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PasswordScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
          }
          // Id 29, the first of the three login indicator layouts (29, 30, 31), each with its own
          // binding class.
          case  LAYOUT_ACTIVITYLOGININDICATOR: {
            if ("layout/activity_login_indicator_0".equals(tag)) {
              return new com.lanbetec.secret.binding.LoginScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_indicator is invalid. Received: " + tag);
          }
          // Id 30. The v2 suffix is attached directly to the name, giving
          // activity_login_indicatorv2_0 with no underscore before v2.
          case  LAYOUT_ACTIVITYLOGININDICATORV2: {
            if ("layout/activity_login_indicatorv2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.OnboardingScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_indicatorv2 is invalid. Received: " + tag);
          }
          // Id 31, the v3 variant, builds ContentFrameBinding.
          case  LAYOUT_ACTIVITYLOGININDICATORV3: {
            if ("layout/activity_login_indicatorv3_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ContentFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_indicatorv3 is invalid. Received: " + tag);
          }
          // Id 32: 31 / 50 = 0.
          case  LAYOUT_ACTIVITYLOGININPUTVERIFYCODE: {
            if ("layout/activity_login_input_verifycode_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VerifyCodeScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_input_verifycode is invalid. Received: " + tag);
          }
          // Id 33 builds ForgetPasswordEmailBinding. widget_forget_password at id 249 builds a
          // different class, ForgetPasswordBindingImpl.
          case  LAYOUT_ACTIVITYLOGINLOGINWITHEMAIL: {
            if ("layout/activity_login_loginwithemail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ForgetPasswordEmailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_loginwithemail is invalid. Received: " + tag);
          }
          // Id 34 builds PasswordResetDualBinding, while id 35 builds PasswordResetTwinBinding;
          // neighbouring ids share no class.
          case  LAYOUT_ACTIVITYLOGINREGISTER: {
            if ("layout/activity_login_register_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PasswordResetDualBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGINRESETPASSWORD: {
            if ("layout/activity_login_resetpassword_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PasswordResetTwinBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_resetpassword is invalid. Received: " + tag);
          }
          // Id 36 builds EmailInputBinding. EmailInputBinding2 (id 213) and EmailInputBindingImpl
          // (id 226) belong to other layouts in bindingsFor201To250.
          case  LAYOUT_ACTIVITYLOGINVERIFYEMAIL: {
            if ("layout/activity_login_verifyemail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_verifyemail is invalid. Received: " + tag);
          }
          // Id 37: 36 / 50 = 0.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new com.lanbetec.secret.binding.HomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Id 38 builds DirectoryDetailBinding, the counterpart named beside id 5.
          case  LAYOUT_ACTIVITYNEWDIRECTORYDETAIL: {
            if ("layout/activity_new_directorydetail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DirectoryDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_directorydetail is invalid. Received: " + tag);
          }
          // Id 39: 38 / 50 = 0.
          case  LAYOUT_ACTIVITYNEWDOSECRET: {
            if ("layout/activity_new_dosecret_0".equals(tag)) {
              return new SecretSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_dosecret is invalid. Received: " + tag);
          }
          // Id 40 builds IconTitleBindingImpl. Id 216 builds the separate IconTitleBinding2.
          case  LAYOUT_ACTIVITYNEWLOADINGPAGE: {
            if ("layout/activity_new_loadingpage_0".equals(tag)) {
              return new IconTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_loadingpage is invalid. Received: " + tag);
          }
          // Id 41 builds RootOnlyBindingImpl, while activity_setting_fake_icon at id 61 builds
          // RootOnlyBinding2.
          case  LAYOUT_ACTIVITYNEWLOCKER: {
            if ("layout/activity_new_locker_0".equals(tag)) {
              return new RootOnlyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_locker is invalid. Received: " + tag);
          }
          // Id 42 builds HomeScreenBindingImpl.
          case  LAYOUT_ACTIVITYNEWMAIN: {
            if ("layout/activity_new_main_0".equals(tag)) {
              return new HomeScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
          }
          // Id 43 builds MediaSelectorBindingImpl, while its v2 sibling at id 44 builds
          // MediaPickerBindingImpl.
          case  LAYOUT_ACTIVITYNEWMEDIASELECTOR: {
            if ("layout/activity_new_mediaselector_0".equals(tag)) {
              return new MediaSelectorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_mediaselector is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWMEDIASELECTORV2: {
            if ("layout/activity_new_mediaselectorv2_0".equals(tag)) {
              return new MediaPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_mediaselectorv2 is invalid. Received: " + tag);
          }
          // Id 45: 44 / 50 = 0.
          case  LAYOUT_ACTIVITYNEWREQUESTPERMISSION: {
            if ("layout/activity_new_requestpermission_0".equals(tag)) {
              return new PermissionAccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_requestpermission is invalid. Received: " + tag);
          }
          // Id 46 builds CreateFolderBindingImpl.
          case  LAYOUT_ACTIVITYNEWSELECTDIRECTORY: {
            if ("layout/activity_new_select_directory_0".equals(tag)) {
              return new CreateFolderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_select_directory is invalid. Received: " + tag);
          }
          // Id 47 builds PasswordLockBindingImpl.
          case  LAYOUT_ACTIVITYNEWSETPASSWORD: {
            if ("layout/activity_new_setpassword_0".equals(tag)) {
              return new PasswordLockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_setpassword is invalid. Received: " + tag);
          }
          // Id 48 builds RecycleBinBindingImpl. Id 69 builds RecyclerBinBindingImpl, whose name
          // differs by two letters, so check which one a case needs.
          case  LAYOUT_ACTIVITYNEWTRASH: {
            if ("layout/activity_new_trash_0".equals(tag)) {
              return new RecycleBinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_trash is invalid. Received: " + tag);
          }
          // Id 49: 48 / 50 = 0.
          case  LAYOUT_ACTIVITYPASSWORDGUIDE: {
            if ("layout/activity_password_guide_0".equals(tag)) {
              return new PasswordSetupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_password_guide is invalid. Received: " + tag);
          }
          // Id 50, the highest this method handles: (50 - 1) / 50 = 0.
          case  LAYOUT_ACTIVITYPICTUREPREVIEW: {
            if ("layout/activity_picture_preview_0".equals(tag)) {
              return new PhotoPreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
          }
      }
      // Fallback for an id with no case here. getDataBinder sends only ids 1 to 50, and each has a
      // case above, so this line is not reached through that caller; a direct call with another id
      // returns null rather than throwing.
      return null;
  }

  /**
   * Same contract as bindingsFor1To50, for ids 51 to 100. An exact tag match constructs the
   * layout's binding; a mismatch throws IllegalArgumentException naming the layout and the
   * received tag.
   */
  private final ViewDataBinding bindingsFor51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached when (id - 1) / 50 = 1, that is, for ids 51 through 100.
    switch(internalId) {
          // Id 51: 50 / 50 = 1.
          case  LAYOUT_ACTIVITYRECYCLERBINLIST: {
            if ("layout/activity_recycler_bin_list_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecycleBinTipsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recycler_bin_list is invalid. Received: " + tag);
          }
          // Id 52 builds RecycleBinBinding2. Id 51 builds RecycleBinTipsBinding despite its
          // closely related name.
          case  LAYOUT_ACTIVITYRECYCLERBINLIST2: {
            if ("layout/activity_recycler_bin_list2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecycleBinBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recycler_bin_list2 is invalid. Received: " + tag);
          }
          // Id 53 builds PhotoDetailBinding, imported by simple name.
          case  LAYOUT_ACTIVITYRECYCLERITEMDETAIL: {
            if ("layout/activity_recycler_item_detail_0".equals(tag)) {
              return new PhotoDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recycler_item_detail is invalid. Received: " + tag);
          }
          // Id 54: 53 / 50 = 1.
          case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
            if ("layout/activity_register_success_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
          }
          // Id 55 builds AdSuccessBinding.
          case  LAYOUT_ACTIVITYSECRETSUCCESS: {
            if ("layout/activity_secret_success_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AdSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_secret_success is invalid. Received: " + tag);
          }
          // Id 56 builds EmailChangeBinding, while id 57 builds VerifyEmailBinding; the two layout
          // names differ only by set_.
          case  LAYOUT_ACTIVITYSECURITYMAIL: {
            if ("layout/activity_security_mail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailChangeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_security_mail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETSECURITYMAIL: {
            if ("layout/activity_set_security_mail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VerifyEmailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_security_mail is invalid. Received: " + tag);
          }
          // Id 58. The layout name joins setsecurityquestion into one word, and the tag, the
          // constant and sKeys all use that form.
          case  LAYOUT_ACTIVITYSETSECURITYQUESTION: {
            if ("layout/activity_setsecurityquestion_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SecurityQuestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setsecurityquestion is invalid. Received: " + tag);
          }
          // Id 59: 58 / 50 = 1.
          case  LAYOUT_ACTIVITYSETTINGABOUTUS: {
            if ("layout/activity_setting_about_us_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AboutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_about_us is invalid. Received: " + tag);
          }
          // Id 60 builds BackupRestoreBinding.
          case  LAYOUT_ACTIVITYSETTINGBACKUPANDRESTORE: {
            if ("layout/activity_setting_backup_and_restore_0".equals(tag)) {
              return new com.lanbetec.secret.binding.BackupRestoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_backup_and_restore is invalid. Received: " + tag);
          }
          // Id 61 builds RootOnlyBinding2, the counterpart of RootOnlyBindingImpl at id 41.
          case  LAYOUT_ACTIVITYSETTINGFAKEICON: {
            if ("layout/activity_setting_fake_icon_0".equals(tag)) {
              return new RootOnlyBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_fake_icon is invalid. Received: " + tag);
          }
          // Id 62 builds FakeSettingsBinding.
          case  LAYOUT_ACTIVITYSETTINGFAKEPASSWORD: {
            if ("layout/activity_setting_fake_password_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FakeSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_fake_password is invalid. Received: " + tag);
          }
          // Id 63: 62 / 50 = 1.
          case  LAYOUT_ACTIVITYSETTINGHIDEICON: {
            if ("layout/activity_setting_hide_icon_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AppLaunchSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_hide_icon is invalid. Received: " + tag);
          }
          // Id 64 builds IntruderBindingImpl.
          case  LAYOUT_ACTIVITYSETTINGINTRUDER: {
            if ("layout/activity_setting_intruder_0".equals(tag)) {
              return new IntruderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_intruder is invalid. Received: " + tag);
          }
          // Id 65 builds LanguageBindingImpl. The list item layout at id 152 builds
          // LanguageItemBindingImpl.
          case  LAYOUT_ACTIVITYSETTINGLANGUAGE: {
            if ("layout/activity_setting_language_0".equals(tag)) {
              return new LanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_language is invalid. Received: " + tag);
          }
          // Id 66 builds SimpleBindingImpl. Id 265 builds SimpleBinding2.
          case  LAYOUT_ACTIVITYSETTINGPASSWORD: {
            if ("layout/activity_setting_password_0".equals(tag)) {
              return new SimpleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_password is invalid. Received: " + tag);
          }
          // Id 67. The name is spelled pricacy in the tag, the constant and sKeys, and all three
          // must agree.
          case  LAYOUT_ACTIVITYSETTINGPRICACYCONTROL: {
            if ("layout/activity_setting_pricacy_control_0".equals(tag)) {
              return new SettingsMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_pricacy_control is invalid. Received: " + tag);
          }
          // Id 68 builds ContainerBindingImpl, while fragment_base at id 93 builds
          // ContainerBinding2.
          case  LAYOUT_ACTIVITYSETTINGPRIVACY: {
            if ("layout/activity_setting_privacy_0".equals(tag)) {
              return new ContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_privacy is invalid. Received: " + tag);
          }
          // Id 69: 68 / 50 = 1.
          case  LAYOUT_ACTIVITYSETTINGRECYCLERBIN: {
            if ("layout/activity_setting_recycler_bin_0".equals(tag)) {
              return new RecyclerBinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_recycler_bin is invalid. Received: " + tag);
          }
          // Id 70 builds ShareToTimaBindingImpl.
          case  LAYOUT_ACTIVITYSETTINGSHARE: {
            if ("layout/activity_setting_share_0".equals(tag)) {
              return new ShareToTimaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_share is invalid. Received: " + tag);
          }
          // Id 71 builds ItemTripleBindingImpl.
          case  LAYOUT_ACTIVITYSETTINGVIDEOPLAYER: {
            if ("layout/activity_setting_video_player_0".equals(tag)) {
              return new ItemTripleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting_video_player is invalid. Received: " + tag);
          }
          // Id 72, activity_settings, is a different layout from the activity_setting_ entries at
          // 59 to 71; the plural s separates the names.
          case  LAYOUT_ACTIVITYSETTINGS: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new FullSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          // Id 73 builds PlaceholderLayoutBinding. Id 208 builds the separate PlaceholderBinding.
          case  LAYOUT_ACTIVITYSHOWGUIDE: {
            if ("layout/activity_show_guide_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PlaceholderLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_show_guide is invalid. Received: " + tag);
          }
          // Id 74: 73 / 50 = 1.
          case  LAYOUT_ACTIVITYSIMPLEVIDEO: {
            if ("layout/activity_simple_video_0".equals(tag)) {
              return new VideoPlayerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_simple_video is invalid. Received: " + tag);
          }
          // Id 75 builds IntroLayoutBindingImpl, while id 76 builds ViewPagerLayoutBindingImpl.
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new IntroLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASHGUIDE: {
            if ("layout/activity_splash_guide_0".equals(tag)) {
              return new ViewPagerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash_guide is invalid. Received: " + tag);
          }
          // Id 77 builds SubscribeLayoutBindingImpl.
          case  LAYOUT_ACTIVITYSUBSCRIBEPLAN: {
            if ("layout/activity_subscribe_plan_0".equals(tag)) {
              return new SubscribeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_subscribe_plan is invalid. Received: " + tag);
          }
          // Id 78 builds PasswordLayoutBindingImpl.
          case  LAYOUT_ACTIVITYTEST: {
            if ("layout/activity_test_0".equals(tag)) {
              return new PasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
          }
          // Id 79: 78 / 50 = 1.
          case  LAYOUT_ACTIVITYUSEREMAIL: {
            if ("layout/activity_user_email_0".equals(tag)) {
              return new EmailVerifyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_email is invalid. Received: " + tag);
          }
          // Id 80 builds AccountInfoBindingImpl.
          case  LAYOUT_ACTIVITYUSERINFO: {
            if ("layout/activity_user_info_0".equals(tag)) {
              return new AccountInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
          }
          // Id 81. The name is spelled setavator in the tag, the constant and sKeys.
          case  LAYOUT_ACTIVITYUSERSETAVATOR: {
            if ("layout/activity_user_setavator_0".equals(tag)) {
              return new ToolbarAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_setavator is invalid. Received: " + tag);
          }
          // Id 82, the last activity_ layout, builds UsernameEditBindingImpl.
          case  LAYOUT_ACTIVITYUSERSETNAME: {
            if ("layout/activity_user_setname_0".equals(tag)) {
              return new UsernameEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_setname is invalid. Received: " + tag);
          }
          // Id 83: 82 / 50 = 1.
          case  LAYOUT_BASEHEADERTITLEBAR: {
            if ("layout/base_header_title_bar_0".equals(tag)) {
              return new ToolbarSortBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for base_header_title_bar is invalid. Received: " + tag);
          }
          // Id 84, the first dialog_ layout, builds CheckItemDialogBindingImpl.
          case  LAYOUT_DIALOGCONFIRM: {
            if ("layout/dialog_confirm_0".equals(tag)) {
              return new CheckItemDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
          }
          // Id 85 builds InputDialogBindingImpl, while layout_widget_new_createfolder at id 221
          // builds InputDialogBindingImpl2.
          case  LAYOUT_DIALOGEDITINPUT: {
            if ("layout/dialog_edit_input_0".equals(tag)) {
              return new InputDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_edit_input is invalid. Received: " + tag);
          }
          // Id 86 builds SortDialogBindingImpl.
          case  LAYOUT_DIALOGFILESORT: {
            if ("layout/dialog_file_sort_0".equals(tag)) {
              return new SortDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_file_sort is invalid. Received: " + tag);
          }
          // Id 87 builds ActionDialogBindingImpl, although id 85's layout has the closer name.
          case  LAYOUT_DIALOGINPUT: {
            if ("layout/dialog_input_0".equals(tag)) {
              return new ActionDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
          }
          // Id 88: 87 / 50 = 1.
          case  LAYOUT_DIALOGTITLEPROCESS: {
            if ("layout/dialog_title_process_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ProgressStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_title_process is invalid. Received: " + tag);
          }
          // Id 89 builds AdContainerBinding2, while activity_doscret_v2 at id 15 builds
          // AdContainerBindingImpl.
          case  LAYOUT_FRAGMENTADINVIEWPHOTO: {
            if ("layout/fragment_ad_in_view_photo_0".equals(tag)) {
              return new AdContainerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ad_in_view_photo is invalid. Received: " + tag);
          }
          // Id 90 builds RecyclerEmptyViewBinding, while id 91 builds RecyclerEmptyLayoutBinding.
          case  LAYOUT_FRAGMENTALBUMLIST: {
            if ("layout/fragment_album_list_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerEmptyViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALBUMVIDEOLIST: {
            if ("layout/fragment_album_video_list_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerEmptyLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_album_video_list is invalid. Received: " + tag);
          }
          // Id 92 builds PhotoViewBinding, imported by simple name.
          case  LAYOUT_FRAGMENTALERTPHOTO: {
            if ("layout/fragment_alert_photo_0".equals(tag)) {
              return new PhotoViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_alert_photo is invalid. Received: " + tag);
          }
          // Id 93 builds ContainerBinding2, the counterpart of id 68.
          case  LAYOUT_FRAGMENTBASE: {
            if ("layout/fragment_base_0".equals(tag)) {
              return new ContainerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
          }
          // Id 94: 93 / 50 = 1.
          case  LAYOUT_FRAGMENTDIRECTORYLIST: {
            if ("layout/fragment_directory_list_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MainListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_directory_list is invalid. Received: " + tag);
          }
          // Id 95 builds RecyclerBinding, while layout_action_menu at id 160 builds
          // RecyclerBindingImpl.
          case  LAYOUT_FRAGMENTFAQ: {
            if ("layout/fragment_faq_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
          }
          // Id 96 builds SubmitFormBinding. activity_feedback_v2 at id 20 builds
          // ReportFormBinding.
          case  LAYOUT_FRAGMENTFEEDBACK: {
            if ("layout/fragment_feedback_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SubmitFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
          }
          // Id 97: 96 / 50 = 1.
          case  LAYOUT_FRAGMENTGUIDE: {
            if ("layout/fragment_guide_0".equals(tag)) {
              return new com.lanbetec.secret.binding.OnboardingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
          }
          // Id 98, the first of three guide pages (98, 99, 100), each with a separate binding
          // class.
          case  LAYOUT_FRAGMENTGUIDEPAGE1: {
            if ("layout/fragment_guide_page1_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IntroBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_guide_page1 is invalid. Received: " + tag);
          }
          // Id 99: 98 / 50 = 1.
          case  LAYOUT_FRAGMENTGUIDEPAGE2: {
            if ("layout/fragment_guide_page2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IntroAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_guide_page2 is invalid. Received: " + tag);
          }
          // Id 100, the last of this method: 99 / 50 = 1.
          case  LAYOUT_FRAGMENTGUIDEPAGE3: {
            if ("layout/fragment_guide_page3_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IntroShortBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_guide_page3 is invalid. Received: " + tag);
          }
      }
      // Fallback for an id with no case here. Every id from 51 to 100 has one above, so
      // getDataBinder never gets null from this line.
      return null;
  }

  /**
   * Same contract for ids 101 to 150. A matching tag constructs the binding, and a mismatch throws
   * naming the layout and the tag received.
   */
  private final ViewDataBinding bindingsFor101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached when (id - 1) / 50 = 2, for ids 101 through 150.
    switch(internalId) {
          // Id 101: 100 / 50 = 2.
          case  LAYOUT_FRAGMENTME: {
            if ("layout/fragment_me_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
          }
          // Id 102 builds MeMenuBinding, and id 103 builds HomeToolsBinding. The digit in
          // fragment_me2 and fragment_me3 is part of the name, not of the _0 suffix.
          case  LAYOUT_FRAGMENTME2: {
            if ("layout/fragment_me2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MeMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTME3: {
            if ("layout/fragment_me3_0".equals(tag)) {
              return new com.lanbetec.secret.binding.HomeToolsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me3 is invalid. Received: " + tag);
          }
          // Id 104: 103 / 50 = 2.
          case  LAYOUT_FRAGMENTNEWDIRECTORYLIST: {
            if ("layout/fragment_new_directorylist_0".equals(tag)) {
              return new com.lanbetec.secret.binding.GalleryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_directorylist is invalid. Received: " + tag);
          }
          // Id 105 builds RecyclerViewBinding2, while id 106 builds RecyclerViewAltBinding.
          case  LAYOUT_FRAGMENTNEWLOCALDIRECTORY: {
            if ("layout/fragment_new_localdirectory_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerViewBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_localdirectory is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWLOCALMEDIA: {
            if ("layout/fragment_new_localmedia_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerViewAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_localmedia is invalid. Received: " + tag);
          }
          // Id 107 builds ViewOnlyBinding, while id 108 builds ViewOnlyAltBinding.
          case  LAYOUT_FRAGMENTNEWME: {
            if ("layout/fragment_new_me_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ViewOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_me is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWTRASH: {
            if ("layout/fragment_new_trash_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ViewOnlyAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_trash is invalid. Received: " + tag);
          }
          // Id 109 builds MediaItemBinding. Ids 117 and 126 build MediaItemBindingImpl and
          // MediaItemBindingImpl2, three distinct classes.
          case  LAYOUT_FRAGMENTPHOTOADDITION: {
            if ("layout/fragment_photo_addition_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MediaItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_addition is invalid. Received: " + tag);
          }
          // Id 110 builds PhotoViewLayoutBinding. Id 92 builds PhotoViewBinding and id 113 builds
          // PhotoViewAltBinding.
          case  LAYOUT_FRAGMENTPHOTOVIEW: {
            if ("layout/fragment_photo_view_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PhotoViewLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
          }
          // Id 111: 110 / 50 = 2.
          case  LAYOUT_FRAGMENTPHOTOVIEWERNEW: {
            if ("layout/fragment_photo_viewer_new_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ScaleImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_viewer_new is invalid. Received: " + tag);
          }
          // Id 112 builds TwoImageBinding, while id 114 builds TwoImageAltBinding.
          case  LAYOUT_FRAGMENTPREVIEWVIDEO: {
            if ("layout/fragment_preview_video_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TwoImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preview_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECYCLERPHOTO: {
            if ("layout/fragment_recycler_photo_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PhotoViewAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recycler_photo is invalid. Received: " + tag);
          }
          // Id 114, the last fragment_ layout.
          case  LAYOUT_FRAGMENTRECYCLERVIDEO: {
            if ("layout/fragment_recycler_video_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TwoImageAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recycler_video is invalid. Received: " + tag);
          }
          // Id 115, the first item_ layout, builds RelativeLayoutBinding.
          case  LAYOUT_ITEMADITEM: {
            if ("layout/item_ad_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RelativeLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ad_item is invalid. Received: " + tag);
          }
          // Id 116: 115 / 50 = 2.
          case  LAYOUT_ITEMALBUMDIRECTORY: {
            if ("layout/item_album_directory_0".equals(tag)) {
              return new AlbumDirectoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_album_directory is invalid. Received: " + tag);
          }
          // Id 117 builds MediaItemBindingImpl.
          case  LAYOUT_ITEMALBUMVIDEO: {
            if ("layout/item_album_video_0".equals(tag)) {
              return new MediaItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_album_video is invalid. Received: " + tag);
          }
          // Id 118 builds MediaCardBindingImpl.
          case  LAYOUT_ITEMALERTPHOTOVIEWHOLDER: {
            if ("layout/item_alert_photo_viewholder_0".equals(tag)) {
              return new MediaCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_alert_photo_viewholder is invalid. Received: " + tag);
          }
          // Id 119 builds DirectoryItemBindingImpl. Id 125 builds DirectoryItemBindingImpl2.
          case  LAYOUT_ITEMDIRECTORY: {
            if ("layout/item_directory_0".equals(tag)) {
              return new DirectoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_directory is invalid. Received: " + tag);
          }
          // Id 120 builds SettingsItemBindingImpl. With the extra s, this is a different class
          // from SettingItemBindingImpl at id 189.
          case  LAYOUT_ITEMFAQ: {
            if ("layout/item_faq_0".equals(tag)) {
              return new SettingsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
          }
          // Id 121: 120 / 50 = 2.
          case  LAYOUT_ITEMFILEDIRECTORY: {
            if ("layout/item_file_directory_0".equals(tag)) {
              return new TrampItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_file_directory is invalid. Received: " + tag);
          }
          // Id 122 builds SelectableItemBindingImpl, while id 123 builds
          // SelectableCoverBindingImpl.
          case  LAYOUT_ITEMGRIDPHOTO: {
            if ("layout/item_grid_photo_0".equals(tag)) {
              return new SelectableItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grid_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGRIDVIDEO: {
            if ("layout/item_grid_video_0".equals(tag)) {
              return new SelectableCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grid_video is invalid. Received: " + tag);
          }
          // Id 124 builds DirectoryGridBindingImpl.
          case  LAYOUT_ITEMGVDIRECTORYSELECTOR: {
            if ("layout/item_gv_directory_selector_0".equals(tag)) {
              return new DirectoryGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gv_directory_selector is invalid. Received: " + tag);
          }
          // Id 125 builds DirectoryItemBindingImpl2.
          case  LAYOUT_ITEMGVDIRECTORYSORT: {
            if ("layout/item_gv_directory_sort_0".equals(tag)) {
              return new DirectoryItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gv_directory_sort is invalid. Received: " + tag);
          }
          // Id 126: 125 / 50 = 2.
          case  LAYOUT_ITEMGVMEDIA: {
            if ("layout/item_gv_media_0".equals(tag)) {
              return new MediaItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gv_media is invalid. Received: " + tag);
          }
          // Id 127 builds SelectableDirectoryItemBindingImpl.
          case  LAYOUT_ITEMGVMEDIABANNER: {
            if ("layout/item_gv_media_banner_0".equals(tag)) {
              return new SelectableDirectoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gv_media_banner is invalid. Received: " + tag);
          }
          // Id 128 builds AlbumItemBindingImpl. layout_album_directory_widget at id 163 builds
          // AlbumItemBindingImpl2.
          case  LAYOUT_ITEMLOCALSECRETDIRECTORY: {
            if ("layout/item_local_secret_directory_0".equals(tag)) {
              return new AlbumItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_local_secret_directory is invalid. Received: " + tag);
          }
          // Id 129 builds StatsItemBindingImpl.
          case  LAYOUT_ITEMLOCKKEY: {
            if ("layout/item_lock_key_0".equals(tag)) {
              return new StatsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lock_key is invalid. Received: " + tag);
          }
          // Id 130 builds MediaThumbnailBindingImpl. Id 144 builds the separate MediaThumbBinding.
          case  LAYOUT_ITEMMEDIAFILE: {
            if ("layout/item_media_file_0".equals(tag)) {
              return new MediaThumbnailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_media_file is invalid. Received: " + tag);
          }
          // Id 131 builds OptionItemBindingImpl, while id 132 builds OptionRowBindingImpl.
          case  LAYOUT_ITEMMENUOPERATION: {
            if ("layout/item_menu_operation_0".equals(tag)) {
              return new OptionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_operation is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMENUVH: {
            if ("layout/item_menu_vh_0".equals(tag)) {
              return new OptionRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_menu_vh is invalid. Received: " + tag);
          }
          // Id 133: 132 / 50 = 2.
          case  LAYOUT_ITEMNEWCREATEDIRECTORY: {
            if ("layout/item_new_create_directory_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CardRelativeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_create_directory is invalid. Received: " + tag);
          }
          // Id 134. The layout name joins createdirectory into one word, unlike id 133's
          // create_directory.
          case  LAYOUT_ITEMNEWCREATEDIRECTORYLINEAR: {
            if ("layout/item_new_createdirectory_linear_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CardCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_createdirectory_linear is invalid. Received: " + tag);
          }
          // Id 135 builds AlbumFrameBinding.
          case  LAYOUT_ITEMNEWDIRECTORY: {
            if ("layout/item_new_directory_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AlbumFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_directory is invalid. Received: " + tag);
          }
          // Id 136. The tag is item_new_directory_1_0, so the layout's own _1 comes before the
          // standard _0 suffix.
          case  LAYOUT_ITEMNEWDIRECTORY1: {
            if ("layout/item_new_directory_1_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AlbumItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_directory_1 is invalid. Received: " + tag);
          }
          // Id 137 builds TitleCardBinding.
          case  LAYOUT_ITEMNEWDIRECTORYLINEAR: {
            if ("layout/item_new_directory_linear_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TitleCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_directory_linear is invalid. Received: " + tag);
          }
          // Id 138: 137 / 50 = 2.
          case  LAYOUT_ITEMNEWDIRECTORYLISTINMEDIASELECT: {
            if ("layout/item_new_directorylist_in_mediaselect_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CoverTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_directorylist_in_mediaselect is invalid. Received: " + tag);
          }
          // Id 139 builds CoverBinding.
          case  LAYOUT_ITEMNEWFILE: {
            if ("layout/item_new_file_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_file is invalid. Received: " + tag);
          }
          // Id 140 builds FlowBinding, while id 141 builds GridBinding.
          case  LAYOUT_ITEMNEWLOCALDIRECTORY: {
            if ("layout/item_new_local_directory_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FlowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_local_directory is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWLOCALMEDIA: {
            if ("layout/item_new_local_media_0".equals(tag)) {
              return new com.lanbetec.secret.binding.GridBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_local_media is invalid. Received: " + tag);
          }
          // Id 142 builds PlainBinding.
          case  LAYOUT_ITEMNEWRECYCLERITEM: {
            if ("layout/item_new_recycleritem_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PlainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_recycleritem is invalid. Received: " + tag);
          }
          // Id 143 builds DirectoryItemBinding3. Id 259 builds DirectoryItemBinding4.
          case  LAYOUT_ITEMNEWSELECTDIRECTORY: {
            if ("layout/item_new_select_directory_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DirectoryItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_select_directory is invalid. Received: " + tag);
          }
          // Id 144: 143 / 50 = 2.
          case  LAYOUT_ITEMNEWTRASHITEM: {
            if ("layout/item_new_trash_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MediaThumbBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_trash_item is invalid. Received: " + tag);
          }
          // Id 145 builds TitleItemBinding.
          case  LAYOUT_ITEMPRIVILEGE: {
            if ("layout/item_privilege_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TitleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_privilege is invalid. Received: " + tag);
          }
          // Id 146 builds RecyclerItemBinding, while id 147 builds SelectableItemBinding2.
          case  LAYOUT_ITEMRECYCLERBINGRIDITEM: {
            if ("layout/item_recycler_bin_grid_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recycler_bin_grid_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECYCLERBINITEM: {
            if ("layout/item_recycler_bin_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SelectableItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recycler_bin_item is invalid. Received: " + tag);
          }
          // Id 148 builds LinearContainerBinding.
          case  LAYOUT_ITEMSECRETFILE: {
            if ("layout/item_secret_file_0".equals(tag)) {
              return new com.lanbetec.secret.binding.LinearContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_secret_file is invalid. Received: " + tag);
          }
          // Id 149 builds MediaGridItemBinding, while id 150 builds MediaGridSelectBinding.
          case  LAYOUT_ITEMSECRETPHOTO: {
            if ("layout/item_secret_photo_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MediaGridItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_secret_photo is invalid. Received: " + tag);
          }
          // Id 150, the last of this method: 149 / 50 = 2.
          case  LAYOUT_ITEMSECRETVIDEO: {
            if ("layout/item_secret_video_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MediaGridSelectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_secret_video is invalid. Received: " + tag);
          }
      }
      // Fallback for an id with no case here. Ids 101 to 150 all have a case above.
      return null;
  }

  /**
   * Same contract for ids 151 to 200. Two of these layouts pass the view to their constructor
   * inside a one-element array.
   */
  private final ViewDataBinding bindingsFor151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached when (id - 1) / 50 = 3, for ids 151 through 200.
    switch(internalId) {
          // Id 151: 150 / 50 = 3.
          case  LAYOUT_ITEMSELECTDIRECTORY: {
            if ("layout/item_select_directory_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DirectoryCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_select_directory is invalid. Received: " + tag);
          }
          // Id 152 builds LanguageItemBindingImpl.
          case  LAYOUT_ITEMSETTINGLANGUAGE: {
            if ("layout/item_setting_language_0".equals(tag)) {
              return new LanguageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_setting_language is invalid. Received: " + tag);
          }
          // Id 153 builds SwitchSettingBindingImpl.
          case  LAYOUT_ITEMSETTINGS: {
            if ("layout/item_settings_0".equals(tag)) {
              return new SwitchSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
          }
          // Id 154: 153 / 50 = 3.
          case  LAYOUT_ITEMTIMADIRECTORYADDFOLDER: {
            if ("layout/item_tima_directory_add_folder_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CardContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tima_directory_add_folder is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTIMADIRECTORYADDFOLDERBANNER: {
            if ("layout/item_tima_directory_add_folder_banner_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DirectoryCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tima_directory_add_folder_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTIMADIRECTORYRECYCLERBIN: {
            if ("layout/item_tima_directory_recyclerbin_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CoverItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tima_directory_recyclerbin is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTIMADIRECTORYRECYCLERBINBANNER: {
            if ("layout/item_tima_directory_recyclerbin_banner_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DirectoryCoverCountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tima_directory_recyclerbin_banner is invalid. Received: " + tag);
          }
          // Id 158 builds SelectableCardBindingImpl, while id 159 builds
          // SelectableItemBindingImpl2.
          case  LAYOUT_ITEMWATERFALLPHOTO: {
            if ("layout/item_waterfall_photo_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SelectableCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_waterfall_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWATERFALLVIDEO: {
            if ("layout/item_waterfall_video_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SelectableItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_waterfall_video is invalid. Received: " + tag);
          }
          // Id 160, the first layout_ entry, builds RecyclerBindingImpl.
          case  LAYOUT_LAYOUTACTIONMENU: {
            if ("layout/layout_action_menu_0".equals(tag)) {
              return new RecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_action_menu is invalid. Received: " + tag);
          }
          // Id 161 builds NativeAdBindingImpl, while id 162 builds NativeAdCompactBindingImpl.
          case  LAYOUT_LAYOUTADDIRECTORYLISTTOPADMOB: {
            if ("layout/layout_ad_directory_list_top_admob_0".equals(tag)) {
              return new NativeAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ad_directory_list_top_admob is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADPHOTOPREVIEWADMOB: {
            if ("layout/layout_ad_photo_preview_admob_0".equals(tag)) {
              return new NativeAdCompactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ad_photo_preview_admob is invalid. Received: " + tag);
          }
          // Id 163: 162 / 50 = 3.
          case  LAYOUT_LAYOUTALBUMDIRECTORYWIDGET: {
            if ("layout/layout_album_directory_widget_0".equals(tag)) {
              return new AlbumItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_album_directory_widget is invalid. Received: " + tag);
          }
          // Id 164 builds DualImageActionBindingImpl, while id 165 builds
          // TripleImageActionBindingImpl.
          case  LAYOUT_LAYOUTBOTTOMACTIONBAR: {
            if ("layout/layout_bottom_actionbar_0".equals(tag)) {
              return new DualImageActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_bottom_actionbar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBOTTOMMOREWIDGET: {
            if ("layout/layout_bottom_more_widget_0".equals(tag)) {
              return new TripleImageActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_bottom_more_widget is invalid. Received: " + tag);
          }
          // Id 166 builds RedTipItemBindingImpl. Id 244 builds RedTipsBindingImpl through a View
          // array.
          case  LAYOUT_LAYOUTCUSTOMTAB: {
            if ("layout/layout_custom_tab_0".equals(tag)) {
              return new RedTipItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
          }
          // Id 167: 166 / 50 = 3.
          case  LAYOUT_LAYOUTDETAILINFO: {
            if ("layout/layout_detail_info_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FileInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_detail_info is invalid. Received: " + tag);
          }
          // Id 168 builds EncryptionSettingBinding.
          case  LAYOUT_LAYOUTENCRYPTIONSETTINGSTIPS: {
            if ("layout/layout_encryption_settings_tips_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EncryptionSettingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_encryption_settings_tips is invalid. Received: " + tag);
          }
          // Id 169 builds OptionsBarBinding.
          case  LAYOUT_LAYOUTFILEDETAILOPTION: {
            if ("layout/layout_file_detail_option_0".equals(tag)) {
              return new com.lanbetec.secret.binding.OptionsBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_file_detail_option is invalid. Received: " + tag);
          }
          // Id 170 builds ItemMenuBinding.
          case  LAYOUT_LAYOUTFILEMENU: {
            if ("layout/layout_file_menu_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ItemMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_file_menu is invalid. Received: " + tag);
          }
          // Id 171 builds AddMenuBinding, while its v2 at id 172 builds AddMenuCompactBinding.
          case  LAYOUT_LAYOUTFLOATINGWIDGET: {
            if ("layout/layout_floating_widget_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AddMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_floating_widget is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFLOATINGWIDGETV2: {
            if ("layout/layout_floating_widgetv2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AddMenuCompactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_floating_widgetv2 is invalid. Received: " + tag);
          }
          // Id 173 builds FreeTrialBinding. Id 236 builds FreeTrialBinding2.
          case  LAYOUT_LAYOUTFREETRIAL: {
            if ("layout/layout_free_trial_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FreeTrialBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_free_trial is invalid. Received: " + tag);
          }
          // Id 174: 173 / 50 = 3.
          case  LAYOUT_LAYOUTFUNCTIONTIPS: {
            if ("layout/layout_function_tips_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RewardCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_function_tips is invalid. Received: " + tag);
          }
          // Id 175 builds GiftTimeBinding, while id 176 builds IconTimeBinding.
          case  LAYOUT_LAYOUTGIFTVIEW: {
            if ("layout/layout_giftview_0".equals(tag)) {
              return new com.lanbetec.secret.binding.GiftTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_giftview is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGIFTVIEW2: {
            if ("layout/layout_giftview2_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IconTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_giftview2 is invalid. Received: " + tag);
          }
          // Id 177 builds ContentOkBinding, while id 178 builds ContentOkAltBinding.
          case  LAYOUT_LAYOUTGUIDEFAKEPASSWORD: {
            if ("layout/layout_guide_fake_password_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ContentOkBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_guide_fake_password is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGUIDEICONDISGUISE: {
            if ("layout/layout_guide_icon_disguise_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ContentOkAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_guide_icon_disguise is invalid. Received: " + tag);
          }
          // Id 179. The name is spelled introducor in the tag, the constant and sKeys.
          case  LAYOUT_LAYOUTINTRODUCORBOTTOMBARCONTENT: {
            if ("layout/layout_introducor_bottombar_content_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ExportShareDeleteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_introducor_bottombar_content is invalid. Received: " + tag);
          }
          // Id 180: 179 / 50 = 3.
          case  LAYOUT_LAYOUTINTRODUCORTOOLBARCONTENT: {
            if ("layout/layout_introducor_toolbar_content_0".equals(tag)) {
              return new com.lanbetec.secret.binding.BackTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_introducor_toolbar_content is invalid. Received: " + tag);
          }
          // Id 181 builds TipsBinding. Id 206 builds TipsBinding2.
          case  LAYOUT_LAYOUTINTRUDERTIPS: {
            if ("layout/layout_intruder_tips_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TipsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_intruder_tips is invalid. Received: " + tag);
          }
          // Id 182. Unlike the cases around it, this constructor takes a View array, so the single
          // root view is wrapped in a one-element array.
          case  LAYOUT_LAYOUTLOADINGVIEW: {
            if ("layout/layout_loadingview_0".equals(tag)) {
              // The same class is built by the View[] overload of getDataBinder for this layout,
              // so both entry points yield one type.
              return new com.lanbetec.secret.binding.AnimationBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_loadingview is invalid. Received: " + tag);
          }
          // Id 183: 182 / 50 = 3.
          case  LAYOUT_LAYOUTLOGINV3INPUTEMAIL: {
            if ("layout/layout_loginv3_inputemail_0".equals(tag)) {
              return new EmailCheckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loginv3_inputemail is invalid. Received: " + tag);
          }
          // Id 184 builds PasswordLoginBindingImpl.
          case  LAYOUT_LAYOUTLOGINV3LOGIN: {
            if ("layout/layout_loginv3_login_0".equals(tag)) {
              return new PasswordLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loginv3_login is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLOGINV3LOGINSUCCESS: {
            if ("layout/layout_loginv3_loginsuccess_0".equals(tag)) {
              return new FacebookSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loginv3_loginsuccess is invalid. Received: " + tag);
          }
          // Id 186 builds RegisterBindingImpl.
          case  LAYOUT_LAYOUTLOGINV3REGISTER: {
            if ("layout/layout_loginv3_register_0".equals(tag)) {
              return new RegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loginv3_register is invalid. Received: " + tag);
          }
          // Id 187 has the longest layout name in this method. Its literal must still match the
          // sKeys key exactly.
          case  LAYOUT_LAYOUTLOGINV3VERIFYEMAILCODEFORREGISTER: {
            if ("layout/layout_loginv3_verify_email_code_for_register_0".equals(tag)) {
              return new VerifyCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loginv3_verify_email_code_for_register is invalid. Received: " + tag);
          }
          // Id 188 builds SortMenuBindingImpl. Id 220 builds SortOptionsBindingImpl.
          case  LAYOUT_LAYOUTMAINMENU: {
            if ("layout/layout_main_menu_0".equals(tag)) {
              return new SortMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_main_menu is invalid. Received: " + tag);
          }
          // Id 189: 188 / 50 = 3.
          case  LAYOUT_LAYOUTME2VIPITEM: {
            if ("layout/layout_me2_vipitem_0".equals(tag)) {
              return new SettingItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_me2_vipitem is invalid. Received: " + tag);
          }
          // Id 190 builds UserProfileBinding, while id 191 builds LoginTipsBinding.
          // layout_widget_me3_userunlogin at id 218 builds LoginTipsBindingImpl.
          case  LAYOUT_LAYOUTMEUSERLOGIN: {
            if ("layout/layout_me_userlogin_0".equals(tag)) {
              return new com.lanbetec.secret.binding.UserProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_me_userlogin is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMEUSERUNLOGIN: {
            if ("layout/layout_me_userunlogin_0".equals(tag)) {
              return new com.lanbetec.secret.binding.LoginTipsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_me_userunlogin is invalid. Received: " + tag);
          }
          // Id 192 builds AdvanceFeatureBinding.
          case  LAYOUT_LAYOUTMEDALITEMVIEW: {
            if ("layout/layout_medal_itemview_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AdvanceFeatureBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_medal_itemview is invalid. Received: " + tag);
          }
          // Id 193 builds EmptyStateBinding.
          case  LAYOUT_LAYOUTMEDIAEMPTYVIEW: {
            if ("layout/layout_media_empty_view_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmptyStateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_media_empty_view is invalid. Received: " + tag);
          }
          // Id 194: 193 / 50 = 3.
          case  LAYOUT_LAYOUTMEDIASELECTOR: {
            if ("layout/layout_media_selector_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PictureListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_media_selector is invalid. Received: " + tag);
          }
          // Id 195 builds ContentListBinding, while id 196 builds MenuItemBinding.
          case  LAYOUT_LAYOUTMENU: {
            if ("layout/layout_menu_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ContentListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMENUITEM: {
            if ("layout/layout_menu_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MenuItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
          }
          // Id 197 builds SetCoverBinding.
          case  LAYOUT_LAYOUTPHOTOPREVIEWMORE: {
            if ("layout/layout_photo_preview_more_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SetCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_photo_preview_more is invalid. Received: " + tag);
          }
          // Id 198 builds VipBinding, and id 199 builds VipPlanBinding.
          case  LAYOUT_LAYOUTPLANERROR: {
            if ("layout/layout_planerror_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VipBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_planerror is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPLANITEM: {
            if ("layout/layout_planitem_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VipPlanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_planitem is invalid. Received: " + tag);
          }
          // Id 200, the last of this method and the second array-built layout: 199 / 50 = 3.
          case  LAYOUT_LAYOUTPLANITEMS: {
            if ("layout/layout_planitems_0".equals(tag)) {
              // Wrapped in a one-element array. The View[] overload passes the caller's whole
              // array to this same constructor instead.
              return new com.lanbetec.secret.binding.VipItemsBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_planitems is invalid. Received: " + tag);
          }
      }
      // Fallback for an id with no case here. Ids 151 to 200 all have a case above.
      return null;
  }

  /**
   * Same contract for ids 201 to 250. One layout here passes its view inside a one-element array.
   */
  private final ViewDataBinding bindingsFor201To250(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached when (id - 1) / 50 = 4, for ids 201 through 250.
    switch(internalId) {
          // Id 201: 200 / 50 = 4.
          case  LAYOUT_LAYOUTPOPUMENU: {
            if ("layout/layout_popu_menu_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RecyclerLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_popu_menu is invalid. Received: " + tag);
          }
          // Id 202 builds PurchaseFailureBinding, while id 203 builds PurchaseSuccessBinding.
          case  LAYOUT_LAYOUTPURCHASEERROR: {
            if ("layout/layout_purchase_error_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PurchaseFailureBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_purchase_error is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPURCHASESUCCESS: {
            if ("layout/layout_purchase_success_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PurchaseSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_purchase_success is invalid. Received: " + tag);
          }
          // Id 204 builds ToolbarBinding.
          case  LAYOUT_LAYOUTSELECTIONHELPERVIEW: {
            if ("layout/layout_selection_helper_view_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_selection_helper_view is invalid. Received: " + tag);
          }
          // Id 205 builds SettingItemBinding3.
          case  LAYOUT_LAYOUTSETTINGITEM: {
            if ("layout/layout_setting_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SettingItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_setting_item is invalid. Received: " + tag);
          }
          // Id 206: 205 / 50 = 4.
          case  LAYOUT_LAYOUTTIPSCLICK: {
            if ("layout/layout_tips_click_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TipsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tips_click is invalid. Received: " + tag);
          }
          // Id 207 builds IconTextBinding.
          case  LAYOUT_LAYOUTVIPRIGHTITEM: {
            if ("layout/layout_vip_right_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IconTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_vip_right_item is invalid. Received: " + tag);
          }
          // Id 208 builds PlaceholderBinding.
          case  LAYOUT_LAYOUTWIDGETALERTDIALOG: {
            if ("layout/layout_widget_alertdialog_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PlaceholderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_alertdialog is invalid. Received: " + tag);
          }
          // Id 209 builds CodeInputBinding.
          case  LAYOUT_LAYOUTWIDGETCODEINPUT: {
            if ("layout/layout_widget_code_input_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CodeInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_code_input is invalid. Received: " + tag);
          }
          // Id 210 builds FlagTitleBinding.
          case  LAYOUT_LAYOUTWIDGETCUSTOMCHECKBOX: {
            if ("layout/layout_widget_custom_checkbox_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FlagTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_custom_checkbox is invalid. Received: " + tag);
          }
          // Id 211: 210 / 50 = 4. The name joins deleteclouddata into one word in the tag and in
          // sKeys.
          case  LAYOUT_LAYOUTWIDGETDELETECLOUDDATA: {
            if ("layout/layout_widget_deleteclouddata_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DeleteDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_deleteclouddata is invalid. Received: " + tag);
          }
          // Id 212 builds EmailItemBinding.
          case  LAYOUT_LAYOUTWIDGETEMAILDISPLAY: {
            if ("layout/layout_widget_email_display_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_email_display is invalid. Received: " + tag);
          }
          // Id 213 builds EmailInputBinding2.
          case  LAYOUT_LAYOUTWIDGETEMAILINPUT: {
            if ("layout/layout_widget_email_input_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailInputBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_email_input is invalid. Received: " + tag);
          }
          // Id 214 builds FingerprintBinding. widget_get_pro at id 250 builds MedalBindingImpl.
          case  LAYOUT_LAYOUTWIDGETGETPRO: {
            if ("layout/layout_widget_getpro_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FingerprintBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_getpro is invalid. Received: " + tag);
          }
          // Id 215 builds ConfirmDialogBinding. Id 230 builds ConfirmDialogBindingImpl and id 233
          // builds ConfirmDialogBinding3.
          case  LAYOUT_LAYOUTWIDGETGLOBALALERTDIALOG: {
            if ("layout/layout_widget_global_alertdialog_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ConfirmDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_global_alertdialog is invalid. Received: " + tag);
          }
          // Id 216: 215 / 50 = 4.
          case  LAYOUT_LAYOUTWIDGETME3HOTTOOL: {
            if ("layout/layout_widget_me3_hottool_0".equals(tag)) {
              return new com.lanbetec.secret.binding.IconTitleBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_me3_hottool is invalid. Received: " + tag);
          }
          // Id 217 builds ProfileBindingImpl.
          case  LAYOUT_LAYOUTWIDGETME3USERLOGIN: {
            if ("layout/layout_widget_me3_userlogin_0".equals(tag)) {
              return new ProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_me3_userlogin is invalid. Received: " + tag);
          }
          // Id 218 builds LoginTipsBindingImpl.
          case  LAYOUT_LAYOUTWIDGETME3USERUNLOGIN: {
            if ("layout/layout_widget_me3_userunlogin_0".equals(tag)) {
              return new LoginTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_me3_userunlogin is invalid. Received: " + tag);
          }
          // Id 219 builds CoverItemBindingImpl2. Id 156 builds CoverItemBindingImpl.
          case  LAYOUT_LAYOUTWIDGETME3VIPFUNCTION: {
            if ("layout/layout_widget_me3_vipfunction_0".equals(tag)) {
              return new CoverItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_me3_vipfunction is invalid. Received: " + tag);
          }
          // Id 220 builds SortOptionsBindingImpl.
          case  LAYOUT_LAYOUTWIDGETMORE: {
            if ("layout/layout_widget_more_0".equals(tag)) {
              return new SortOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_more is invalid. Received: " + tag);
          }
          // Id 221: 220 / 50 = 4.
          case  LAYOUT_LAYOUTWIDGETNEWCREATEFOLDER: {
            if ("layout/layout_widget_new_createfolder_0".equals(tag)) {
              return new InputDialogBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_new_createfolder is invalid. Received: " + tag);
          }
          // Id 222 builds TrashConfirmBindingImpl.
          case  LAYOUT_LAYOUTWIDGETNEWDELETEATTENTION: {
            if ("layout/layout_widget_new_deleteattention_0".equals(tag)) {
              return new TrashConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_new_deleteattention is invalid. Received: " + tag);
          }
          // Id 223 builds RecoveryBindingImpl.
          case  LAYOUT_LAYOUTWIDGETNEWFINDOLD: {
            if ("layout/layout_widget_new_findold_0".equals(tag)) {
              return new RecoveryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_new_findold is invalid. Received: " + tag);
          }
          // Id 224 builds InputDialogSecondaryBindingImpl, the third input-dialog class after ids
          // 85 and 221.
          case  LAYOUT_LAYOUTWIDGETNEWRENAME: {
            if ("layout/layout_widget_new_rename_0".equals(tag)) {
              return new com.lanbetec.secret.binding.InputDialogSecondaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_new_rename is invalid. Received: " + tag);
          }
          // Id 225 builds PathSettingsBindingImpl.
          case  LAYOUT_LAYOUTWIDGETNEWUNHIDEATTENTION: {
            if ("layout/layout_widget_new_unhideattention_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PathSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_new_unhideattention is invalid. Received: " + tag);
          }
          // Id 226: 225 / 50 = 4.
          case  LAYOUT_LAYOUTWIDGETPASSWORDINPUT: {
            if ("layout/layout_widget_password_input_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_password_input is invalid. Received: " + tag);
          }
          // Id 227 builds ListItemBindingImpl.
          case  LAYOUT_LAYOUTWIDGETREQUESTPERMISSIONITEM: {
            if ("layout/layout_widget_requestpermission_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_requestpermission_item is invalid. Received: " + tag);
          }
          // Id 228 builds ProgressBindingImpl. Ids 16 and 88 build ProgressStateBindingImpl and
          // ProgressStatusBinding.
          case  LAYOUT_LAYOUTWIDGETSECRETING: {
            if ("layout/layout_widget_secreting_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_secreting is invalid. Received: " + tag);
          }
          // Id 229 builds AlertBindingImpl.
          case  LAYOUT_LAYOUTWIDGETSETPASSWORD: {
            if ("layout/layout_widget_setpassword_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AlertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_setpassword is invalid. Received: " + tag);
          }
          // Id 230 builds ConfirmDialogBindingImpl.
          case  LAYOUT_LAYOUTWIDGETTIPDOWNLOADCLOUDDATA: {
            if ("layout/layout_widget_tip_download_clouddata_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ConfirmDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_tip_download_clouddata is invalid. Received: " + tag);
          }
          // Id 231: 230 / 50 = 4.
          case  LAYOUT_LAYOUTWIDGETTIPFILELOST: {
            if ("layout/layout_widget_tip_filelost_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_tip_filelost is invalid. Received: " + tag);
          }
          // Id 232 builds ConfirmSimpleDialogBindingImpl.
          case  LAYOUT_LAYOUTWIDGETTIPREMAINDAY: {
            if ("layout/layout_widget_tip_remain_day_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ConfirmSimpleDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_tip_remain_day is invalid. Received: " + tag);
          }
          // Id 233 builds ConfirmDialogBinding3.
          case  LAYOUT_LAYOUTWIDGETTIPRESTORECLOUDDATA: {
            if ("layout/layout_widget_tip_restore_clouddata_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ConfirmDialogBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_tip_restore_clouddata is invalid. Received: " + tag);
          }
          // Id 234 builds RedTipBinding.
          case  LAYOUT_LAYOUTWIDGETTIPSIMAGEVIEW: {
            if ("layout/layout_widget_tips_imageview_0".equals(tag)) {
              return new com.lanbetec.secret.binding.RedTipBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_tips_imageview is invalid. Received: " + tag);
          }
          // Id 235 builds Update2ProBinding.
          case  LAYOUT_LAYOUTWIDGETTRIALENDTIPS: {
            if ("layout/layout_widget_trial_end_tips_0".equals(tag)) {
              return new com.lanbetec.secret.binding.Update2ProBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_trial_end_tips is invalid. Received: " + tag);
          }
          // Id 236, the last layout_ entry: 235 / 50 = 4.
          case  LAYOUT_LAYOUTWIDGETTRIALTIPS: {
            if ("layout/layout_widget_trial_tips_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FreeTrialBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_widget_trial_tips is invalid. Received: " + tag);
          }
          // Id 237, the first picture_ layout, builds VideoItemBinding. Id 252 builds
          // VideoItemBinding2.
          case  LAYOUT_PICTUREACTIVITYVIDEOPLAY: {
            if ("layout/picture_activity_video_play_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VideoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for picture_activity_video_play is invalid. Received: " + tag);
          }
          // Id 238 builds PictureTitleBinding.
          case  LAYOUT_PICTURETITLEBAR: {
            if ("layout/picture_title_bar_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PictureTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for picture_title_bar is invalid. Received: " + tag);
          }
          // Id 239, the first widget_ layout, builds TipsDialogBinding. Id 251 builds
          // TipsDialogBinding2.
          case  LAYOUT_WIDGETALERTPHOTOKEEPERPASSWORD: {
            if ("layout/widget_alert_photokeeper_password_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TipsDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_alert_photokeeper_password is invalid. Received: " + tag);
          }
          // Id 240 builds TimeGapStyleBinding.
          case  LAYOUT_WIDGETAUTOBROWSERSETTING: {
            if ("layout/widget_auto_browser_setting_0".equals(tag)) {
              return new com.lanbetec.secret.binding.TimeGapStyleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_auto_browser_setting is invalid. Received: " + tag);
          }
          // Id 241: 240 / 50 = 4.
          case  LAYOUT_WIDGETBOTTOMSHEET: {
            if ("layout/widget_bottom_sheet_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PhotoPickerMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_bottom_sheet is invalid. Received: " + tag);
          }
          // Id 242 builds CaptureChoiceBindingImpl.
          case  LAYOUT_WIDGETCAMERA: {
            if ("layout/widget_camera_0".equals(tag)) {
              return new CaptureChoiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_camera is invalid. Received: " + tag);
          }
          // Id 243 builds ContinueDialogBindingImpl. activity_crash_tips at id 11 builds
          // CrashWarningBinding.
          case  LAYOUT_WIDGETCRASHWARNING: {
            if ("layout/widget_crash_warning_0".equals(tag)) {
              return new ContinueDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_crash_warning is invalid. Received: " + tag);
          }
          // Id 244. The name is spelled cunstom in the tag, the constant and sKeys. This is the
          // third layout whose constructor takes a View array.
          case  LAYOUT_WIDGETCUNSTOMFLOATACTIONBUTTON: {
            if ("layout/widget_cunstom_float_action_button_0".equals(tag)) {
              // The single root view is wrapped in a one-element array. The View[] overload passes
              // the caller's array to the same class.
              return new RedTipsBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for widget_cunstom_float_action_button is invalid. Received: " + tag);
          }
          // Id 245: 244 / 50 = 4.
          case  LAYOUT_WIDGETDELETESOURCEFILE: {
            if ("layout/widget_delete_source_file_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DeleteConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_delete_source_file is invalid. Received: " + tag);
          }
          // Id 246 builds HomeFolderBindingImpl.
          case  LAYOUT_WIDGETDIRECTORYLIST: {
            if ("layout/widget_directory_list_0".equals(tag)) {
              return new HomeFolderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_directory_list is invalid. Received: " + tag);
          }
          // Id 247 builds CountdownBindingImpl.
          case  LAYOUT_WIDGETDOWNLOADUPLOADPROGRESSVIEW: {
            if ("layout/widget_download_uploadprogressview_0".equals(tag)) {
              return new CountdownBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_download_uploadprogressview is invalid. Received: " + tag);
          }
          // Id 248 builds PromptDialogBindingImpl.
          case  LAYOUT_WIDGETEMAILWARNING: {
            if ("layout/widget_email_warning_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PromptDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_email_warning is invalid. Received: " + tag);
          }
          // Id 249 builds ForgetPasswordBindingImpl.
          case  LAYOUT_WIDGETFORGETPASSWORD: {
            if ("layout/widget_forget_password_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ForgetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_forget_password is invalid. Received: " + tag);
          }
          // Id 250, the last of this method: 249 / 50 = 4.
          case  LAYOUT_WIDGETGETPRO: {
            if ("layout/widget_get_pro_0".equals(tag)) {
              return new com.lanbetec.secret.binding.MedalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_get_pro is invalid. Received: " + tag);
          }
      }
      // Fallback for an id with no case here. Ids 201 to 250 all have a case above.
      return null;
  }

  /**
   * Same contract for the last fifteen ids, 251 to 265. The switch is shorter because the ids stop
   * at 265.
   */
  private final ViewDataBinding bindingsFor251To265(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached when (id - 1) / 50 = 5, which for the current constants means ids 251 through 265.
    switch(internalId) {
          // Id 251: 250 / 50 = 5.
          case  LAYOUT_WIDGETLOGINTIPS: {
            if ("layout/widget_login_tips_0".equals(tag)) {
              return new TipsDialogBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_login_tips is invalid. Received: " + tag);
          }
          // Id 252 builds VideoItemBinding2.
          case  LAYOUT_WIDGETMEDIAITEM: {
            if ("layout/widget_media_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VideoItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_media_item is invalid. Received: " + tag);
          }
          // Id 253 builds AlbumCoverBinding.
          case  LAYOUT_WIDGETMORE: {
            if ("layout/widget_more_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AlbumCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_more is invalid. Received: " + tag);
          }
          // Id 254 builds PasswordInputBinding. layout_widget_password_input at id 226 builds
          // EmailInputBindingImpl instead.
          case  LAYOUT_WIDGETPASSWORDINPUT: {
            if ("layout/widget_password_input_0".equals(tag)) {
              return new com.lanbetec.secret.binding.PasswordInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_password_input is invalid. Received: " + tag);
          }
          // Id 255 builds ButtonBarBinding.
          case  LAYOUT_WIDGETPAUSEANDPLAY: {
            if ("layout/widget_pause_and_play_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ButtonBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_pause_and_play is invalid. Received: " + tag);
          }
          // Id 256: 255 / 50 = 5.
          case  LAYOUT_WIDGETPHOTOPREVIEWBOTTOM: {
            if ("layout/widget_photo_preview_bottom_0".equals(tag)) {
              return new com.lanbetec.secret.binding.ActionBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_photo_preview_bottom is invalid. Received: " + tag);
          }
          // Id 257 builds CardItemBinding2.
          case  LAYOUT_WIDGETRECYCLERITEM: {
            if ("layout/widget_recycler_item_0".equals(tag)) {
              return new com.lanbetec.secret.binding.CardItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_recycler_item is invalid. Received: " + tag);
          }
          // Id 258 builds LoginAnimBinding.
          case  LAYOUT_WIDGETREGISTER: {
            if ("layout/widget_register_0".equals(tag)) {
              return new com.lanbetec.secret.binding.LoginAnimBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_register is invalid. Received: " + tag);
          }
          // Id 259 builds DirectoryItemBinding4.
          case  LAYOUT_WIDGETTIMADIRECTORYINDICATOR: {
            if ("layout/widget_tima_directory_indicator_0".equals(tag)) {
              return new com.lanbetec.secret.binding.DirectoryItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_tima_directory_indicator is invalid. Received: " + tag);
          }
          // Id 260 builds EmailDialogBinding, while id 261 builds EmailSendCardBinding.
          case  LAYOUT_WIDGETTIPSLOGIN: {
            if ("layout/widget_tips_login_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_tips_login is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETTIPSSECURITYEMAIL: {
            if ("layout/widget_tips_securityemail_0".equals(tag)) {
              return new com.lanbetec.secret.binding.EmailSendCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_tips_securityemail is invalid. Received: " + tag);
          }
          // Id 262: 261 / 50 = 5.
          case  LAYOUT_WIDGETUSER: {
            if ("layout/widget_user_0".equals(tag)) {
              return new com.lanbetec.secret.binding.UserProfileItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_user is invalid. Received: " + tag);
          }
          // Id 263 builds FileItemBinding, although its layout name mentions user info.
          case  LAYOUT_WIDGETUSERINFO: {
            if ("layout/widget_user_info_0".equals(tag)) {
              return new com.lanbetec.secret.binding.FileItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_user_info is invalid. Received: " + tag);
          }
          // Id 264 builds VerifyEmailCardBinding.
          case  LAYOUT_WIDGETVERIFYCODE: {
            if ("layout/widget_verify_code_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VerifyEmailCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_verify_code is invalid. Received: " + tag);
          }
          // Id 265, the highest id: 264 / 50 = 5.
          case  LAYOUT_WIDGETVIPTIPS: {
            if ("layout/widget_vip_tips_0".equals(tag)) {
              return new com.lanbetec.secret.binding.SimpleBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for widget_vip_tips is invalid. Received: " + tag);
          }
      }
      // Fallback for an id with no case here. Ids 251 to 265 all have a case above.
      return null;
  }

  /**
   * Resolves a layout id to its binding. An unknown layout yields null without the view being
   * touched. A known one requires a non-null root tag, and then the id's block of fifty picks the
   * method that checks the tag and constructs the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, and the next test reads that as a
    // layout this mapper does not know.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are registered, so 0 skips straight to returning null instead of throwing.
    if(internalId > 0) {
        // The tag is read only once the layout is known, so the view of an unknown layout is never
        // inspected.
        final Object tag = view.getTag();
        if(tag == null) {
            // A known layout whose root has no tag cannot be checked against its literal. It fails
            // here with RuntimeException, unlike the IllegalArgumentException that the range
            // methods throw for a wrong tag.
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are handled in groups of 50 internal ids per method.
        switch((internalId - 1) / 50) {
          // Ids 1 to 50. For example, id 37 gives 36 / 50 = 0 under integer division.
          case 0: {
            return bindingsFor1To50(component, view, internalId, tag);
          }
          // Ids 51 to 100: id 51 gives 50 / 50 = 1, and id 100 gives 99 / 50 = 1.
          case 1: {
            return bindingsFor51To100(component, view, internalId, tag);
          }
          // Ids 101 to 150. For example, id 136 gives 135 / 50 = 2.
          case 2: {
            return bindingsFor101To150(component, view, internalId, tag);
          }
          // Ids 151 to 200, including 182 and 200, which that method wraps into a one-element View
          // array.
          case 3: {
            return bindingsFor151To200(component, view, internalId, tag);
          }
          // Ids 201 to 250, including 244, the third array-built layout.
          case 4: {
            return bindingsFor201To250(component, view, internalId, tag);
          }
          // Ids 251 to 265: the last id gives 264 / 50 = 5. The switch has no default, so a
          // quotient above 5 would fall out to the null below.
          case 5: {
            return bindingsFor251To265(component, view, internalId, tag);
          }
        }
    }
    // Returned for unknown layouts. With ids capped at 265, a registered id never reaches it.
    return null;
  }

  /**
   * Handles layouts whose binding constructor takes several root views. Only the three ids listed
   * build a binding here; any other known layout returns null from this overload, even with a
   * valid tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload, and 0 again means the layout is unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
        // Only the first view's tag is read. The remaining elements are handed to the constructor
        // without their tags being checked here.
        final Object tag = views[0].getTag();
        if(tag == null) {
            // A missing tag on the first view fails the same way as in the single-view overload.
            throw new RuntimeException("view must have a tag");
        }
        // Switches on the id directly instead of dividing by 50, since there are only three cases.
        switch(internalId) {
          // Id 182. The single-view path builds the same class from new View[]{view}, so both
          // entry points produce one type for this layout.
          case  LAYOUT_LAYOUTLOADINGVIEW: {
            if ("layout/layout_loadingview_0".equals(tag)) {
              return new com.lanbetec.secret.binding.AnimationBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_loadingview is invalid. Received: " + tag);
          }
          // Id 200. The same constructor is reached from bindingsFor151To200 with a one-element
          // array.
          case  LAYOUT_LAYOUTPLANITEMS: {
            if ("layout/layout_planitems_0".equals(tag)) {
              return new com.lanbetec.secret.binding.VipItemsBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_planitems is invalid. Received: " + tag);
          }
          // Id 244. The same constructor is reached from bindingsFor201To250 with a one-element
          // array.
          case  LAYOUT_WIDGETCUNSTOMFLOATACTIONBUTTON: {
            if ("layout/widget_cunstom_float_action_button_0".equals(tag)) {
              return new RedTipsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for widget_cunstom_float_action_button is invalid. Received: " + tag);
          }
        }
    }
    // Returned for unknown layouts and for known layouts other than these three.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value, the inverse of the tag check in the
   * range methods. For example, "layout/activity_main_0" returns R.layout.activity_main, while
   * "layout/activity_main_1" is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard runs before the map is touched, so a null tag costs no map access and returns 0
    // like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's class initialization, so its 265 puts
    // run on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a BR id. No binding of this app declares variables, so the only id is 0 ("_all").
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, such as 5, yields null, so a caller must handle a null name.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Returns a new list on each call, holding one newly created instance of the base-adapters
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested class defers building it until getLayoutId first reads sKeys.
   * Neither getDataBinder overload touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * java.util.HashMap rounds a capacity of 265 up to a 512-slot table, whose resize threshold at
     * the default 0.75 load factor is 384. The 265 entries therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(265);

    static {
      // Each key must equal the literal tested in that layout's case. If the two drifted apart,
      // getLayoutId would accept a tag that getDataBinder rejects, or the reverse.
      sKeys.put("layout/action_bar_main_home_0", R.layout.action_bar_main_home);
      sKeys.put("layout/activity_album_list_0", R.layout.activity_album_list);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_capture_record_detail_0", R.layout.activity_capture_record_detail);
      sKeys.put("layout/activity_capture_record_list_0", R.layout.activity_capture_record_list);
      // The key keeps the chagne spelling of the layout name, matching the literal that case 6
      // tests.
      sKeys.put("layout/activity_chagne_password_0", R.layout.activity_chagne_password);
      sKeys.put("layout/activity_click_guide_0", R.layout.activity_click_guide);
      sKeys.put("layout/activity_cloud_sync_0", R.layout.activity_cloud_sync);
      sKeys.put("layout/activity_confirm_password_0", R.layout.activity_confirm_password);
      sKeys.put("layout/activity_cover_selector_0", R.layout.activity_cover_selector);
      sKeys.put("layout/activity_crash_tips_0", R.layout.activity_crash_tips);
      sKeys.put("layout/activity_directory_detail_0", R.layout.activity_directory_detail);
      sKeys.put("layout/activity_directory_selector_0", R.layout.activity_directory_selector);
      sKeys.put("layout/activity_directory_sort_0", R.layout.activity_directory_sort);
      sKeys.put("layout/activity_doscret_v2_0", R.layout.activity_doscret_v2);
      sKeys.put("layout/activity_dosecret_0", R.layout.activity_dosecret);
      sKeys.put("layout/activity_encrption_settings_0", R.layout.activity_encrption_settings);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_faq_v2_0", R.layout.activity_faq_v2);
      sKeys.put("layout/activity_feedback_v2_0", R.layout.activity_feedback_v2);
      sKeys.put("layout/activity_file_select_0", R.layout.activity_file_select);
      sKeys.put("layout/activity_float_option_0", R.layout.activity_float_option);
      sKeys.put("layout/activity_gv_photo_preview_0", R.layout.activity_gv_photo_preview);
      sKeys.put("layout/activity_icons_disguise_0", R.layout.activity_icons_disguise);
      sKeys.put("layout/activity_important_user_0", R.layout.activity_important_user);
      sKeys.put("layout/activity_local_directory_detail_0", R.layout.activity_local_directory_detail);
      sKeys.put("layout/activity_local_secret_directory_list_0", R.layout.activity_local_secret_directory_list);
      sKeys.put("layout/activity_lock_0", R.layout.activity_lock);
      sKeys.put("layout/activity_login_indicator_0", R.layout.activity_login_indicator);
      sKeys.put("layout/activity_login_indicatorv2_0", R.layout.activity_login_indicatorv2);
      sKeys.put("layout/activity_login_indicatorv3_0", R.layout.activity_login_indicatorv3);
      sKeys.put("layout/activity_login_input_verifycode_0", R.layout.activity_login_input_verifycode);
      sKeys.put("layout/activity_login_loginwithemail_0", R.layout.activity_login_loginwithemail);
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_login_resetpassword_0", R.layout.activity_login_resetpassword);
      sKeys.put("layout/activity_login_verifyemail_0", R.layout.activity_login_verifyemail);
      // Tag of the layout whose internal id is 37. A tag with any other suffix, such as _1, is not
      // a key and yields 0.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_directorydetail_0", R.layout.activity_new_directorydetail);
      sKeys.put("layout/activity_new_dosecret_0", R.layout.activity_new_dosecret);
      sKeys.put("layout/activity_new_loadingpage_0", R.layout.activity_new_loadingpage);
      sKeys.put("layout/activity_new_locker_0", R.layout.activity_new_locker);
      sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
      sKeys.put("layout/activity_new_mediaselector_0", R.layout.activity_new_mediaselector);
      sKeys.put("layout/activity_new_mediaselectorv2_0", R.layout.activity_new_mediaselectorv2);
      sKeys.put("layout/activity_new_requestpermission_0", R.layout.activity_new_requestpermission);
      sKeys.put("layout/activity_new_select_directory_0", R.layout.activity_new_select_directory);
      sKeys.put("layout/activity_new_setpassword_0", R.layout.activity_new_setpassword);
      sKeys.put("layout/activity_new_trash_0", R.layout.activity_new_trash);
      sKeys.put("layout/activity_password_guide_0", R.layout.activity_password_guide);
      sKeys.put("layout/activity_picture_preview_0", R.layout.activity_picture_preview);
      // Tag of the layout that takes internal id 51, although this map stores the R.layout value
      // and never the internal id.
      sKeys.put("layout/activity_recycler_bin_list_0", R.layout.activity_recycler_bin_list);
      sKeys.put("layout/activity_recycler_bin_list2_0", R.layout.activity_recycler_bin_list2);
      sKeys.put("layout/activity_recycler_item_detail_0", R.layout.activity_recycler_item_detail);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_secret_success_0", R.layout.activity_secret_success);
      sKeys.put("layout/activity_security_mail_0", R.layout.activity_security_mail);
      sKeys.put("layout/activity_set_security_mail_0", R.layout.activity_set_security_mail);
      sKeys.put("layout/activity_setsecurityquestion_0", R.layout.activity_setsecurityquestion);
      sKeys.put("layout/activity_setting_about_us_0", R.layout.activity_setting_about_us);
      sKeys.put("layout/activity_setting_backup_and_restore_0", R.layout.activity_setting_backup_and_restore);
      sKeys.put("layout/activity_setting_fake_icon_0", R.layout.activity_setting_fake_icon);
      sKeys.put("layout/activity_setting_fake_password_0", R.layout.activity_setting_fake_password);
      sKeys.put("layout/activity_setting_hide_icon_0", R.layout.activity_setting_hide_icon);
      sKeys.put("layout/activity_setting_intruder_0", R.layout.activity_setting_intruder);
      sKeys.put("layout/activity_setting_language_0", R.layout.activity_setting_language);
      sKeys.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
      sKeys.put("layout/activity_setting_pricacy_control_0", R.layout.activity_setting_pricacy_control);
      sKeys.put("layout/activity_setting_privacy_0", R.layout.activity_setting_privacy);
      sKeys.put("layout/activity_setting_recycler_bin_0", R.layout.activity_setting_recycler_bin);
      sKeys.put("layout/activity_setting_share_0", R.layout.activity_setting_share);
      sKeys.put("layout/activity_setting_video_player_0", R.layout.activity_setting_video_player);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_show_guide_0", R.layout.activity_show_guide);
      sKeys.put("layout/activity_simple_video_0", R.layout.activity_simple_video);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_guide_0", R.layout.activity_splash_guide);
      sKeys.put("layout/activity_subscribe_plan_0", R.layout.activity_subscribe_plan);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_user_email_0", R.layout.activity_user_email);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_setavator_0", R.layout.activity_user_setavator);
      sKeys.put("layout/activity_user_setname_0", R.layout.activity_user_setname);
      sKeys.put("layout/base_header_title_bar_0", R.layout.base_header_title_bar);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_edit_input_0", R.layout.dialog_edit_input);
      sKeys.put("layout/dialog_file_sort_0", R.layout.dialog_file_sort);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_title_process_0", R.layout.dialog_title_process);
      sKeys.put("layout/fragment_ad_in_view_photo_0", R.layout.fragment_ad_in_view_photo);
      sKeys.put("layout/fragment_album_list_0", R.layout.fragment_album_list);
      sKeys.put("layout/fragment_album_video_list_0", R.layout.fragment_album_video_list);
      sKeys.put("layout/fragment_alert_photo_0", R.layout.fragment_alert_photo);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_directory_list_0", R.layout.fragment_directory_list);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_guide_page1_0", R.layout.fragment_guide_page1);
      sKeys.put("layout/fragment_guide_page2_0", R.layout.fragment_guide_page2);
      sKeys.put("layout/fragment_guide_page3_0", R.layout.fragment_guide_page3);
      // Tag of the layout at internal id 101. getLayoutId does no range dispatch, just one hash
      // lookup.
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me2_0", R.layout.fragment_me2);
      sKeys.put("layout/fragment_me3_0", R.layout.fragment_me3);
      sKeys.put("layout/fragment_new_directorylist_0", R.layout.fragment_new_directorylist);
      sKeys.put("layout/fragment_new_localdirectory_0", R.layout.fragment_new_localdirectory);
      sKeys.put("layout/fragment_new_localmedia_0", R.layout.fragment_new_localmedia);
      sKeys.put("layout/fragment_new_me_0", R.layout.fragment_new_me);
      sKeys.put("layout/fragment_new_trash_0", R.layout.fragment_new_trash);
      sKeys.put("layout/fragment_photo_addition_0", R.layout.fragment_photo_addition);
      sKeys.put("layout/fragment_photo_view_0", R.layout.fragment_photo_view);
      sKeys.put("layout/fragment_photo_viewer_new_0", R.layout.fragment_photo_viewer_new);
      sKeys.put("layout/fragment_preview_video_0", R.layout.fragment_preview_video);
      sKeys.put("layout/fragment_recycler_photo_0", R.layout.fragment_recycler_photo);
      sKeys.put("layout/fragment_recycler_video_0", R.layout.fragment_recycler_video);
      sKeys.put("layout/item_ad_item_0", R.layout.item_ad_item);
      sKeys.put("layout/item_album_directory_0", R.layout.item_album_directory);
      sKeys.put("layout/item_album_video_0", R.layout.item_album_video);
      sKeys.put("layout/item_alert_photo_viewholder_0", R.layout.item_alert_photo_viewholder);
      sKeys.put("layout/item_directory_0", R.layout.item_directory);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_file_directory_0", R.layout.item_file_directory);
      sKeys.put("layout/item_grid_photo_0", R.layout.item_grid_photo);
      sKeys.put("layout/item_grid_video_0", R.layout.item_grid_video);
      sKeys.put("layout/item_gv_directory_selector_0", R.layout.item_gv_directory_selector);
      sKeys.put("layout/item_gv_directory_sort_0", R.layout.item_gv_directory_sort);
      sKeys.put("layout/item_gv_media_0", R.layout.item_gv_media);
      sKeys.put("layout/item_gv_media_banner_0", R.layout.item_gv_media_banner);
      sKeys.put("layout/item_local_secret_directory_0", R.layout.item_local_secret_directory);
      sKeys.put("layout/item_lock_key_0", R.layout.item_lock_key);
      sKeys.put("layout/item_media_file_0", R.layout.item_media_file);
      sKeys.put("layout/item_menu_operation_0", R.layout.item_menu_operation);
      sKeys.put("layout/item_menu_vh_0", R.layout.item_menu_vh);
      sKeys.put("layout/item_new_create_directory_0", R.layout.item_new_create_directory);
      sKeys.put("layout/item_new_createdirectory_linear_0", R.layout.item_new_createdirectory_linear);
      sKeys.put("layout/item_new_directory_0", R.layout.item_new_directory);
      // The layout's own _1 is followed by the _0 suffix, so the key ends in _1_0.
      sKeys.put("layout/item_new_directory_1_0", R.layout.item_new_directory_1);
      sKeys.put("layout/item_new_directory_linear_0", R.layout.item_new_directory_linear);
      sKeys.put("layout/item_new_directorylist_in_mediaselect_0", R.layout.item_new_directorylist_in_mediaselect);
      sKeys.put("layout/item_new_file_0", R.layout.item_new_file);
      sKeys.put("layout/item_new_local_directory_0", R.layout.item_new_local_directory);
      sKeys.put("layout/item_new_local_media_0", R.layout.item_new_local_media);
      sKeys.put("layout/item_new_recycleritem_0", R.layout.item_new_recycleritem);
      sKeys.put("layout/item_new_select_directory_0", R.layout.item_new_select_directory);
      sKeys.put("layout/item_new_trash_item_0", R.layout.item_new_trash_item);
      sKeys.put("layout/item_privilege_0", R.layout.item_privilege);
      sKeys.put("layout/item_recycler_bin_grid_item_0", R.layout.item_recycler_bin_grid_item);
      sKeys.put("layout/item_recycler_bin_item_0", R.layout.item_recycler_bin_item);
      sKeys.put("layout/item_secret_file_0", R.layout.item_secret_file);
      sKeys.put("layout/item_secret_photo_0", R.layout.item_secret_photo);
      sKeys.put("layout/item_secret_video_0", R.layout.item_secret_video);
      // Tag of the layout at internal id 151.
      sKeys.put("layout/item_select_directory_0", R.layout.item_select_directory);
      sKeys.put("layout/item_setting_language_0", R.layout.item_setting_language);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_tima_directory_add_folder_0", R.layout.item_tima_directory_add_folder);
      sKeys.put("layout/item_tima_directory_add_folder_banner_0", R.layout.item_tima_directory_add_folder_banner);
      sKeys.put("layout/item_tima_directory_recyclerbin_0", R.layout.item_tima_directory_recyclerbin);
      sKeys.put("layout/item_tima_directory_recyclerbin_banner_0", R.layout.item_tima_directory_recyclerbin_banner);
      sKeys.put("layout/item_waterfall_photo_0", R.layout.item_waterfall_photo);
      sKeys.put("layout/item_waterfall_video_0", R.layout.item_waterfall_video);
      sKeys.put("layout/layout_action_menu_0", R.layout.layout_action_menu);
      sKeys.put("layout/layout_ad_directory_list_top_admob_0", R.layout.layout_ad_directory_list_top_admob);
      sKeys.put("layout/layout_ad_photo_preview_admob_0", R.layout.layout_ad_photo_preview_admob);
      sKeys.put("layout/layout_album_directory_widget_0", R.layout.layout_album_directory_widget);
      sKeys.put("layout/layout_bottom_actionbar_0", R.layout.layout_bottom_actionbar);
      sKeys.put("layout/layout_bottom_more_widget_0", R.layout.layout_bottom_more_widget);
      sKeys.put("layout/layout_custom_tab_0", R.layout.layout_custom_tab);
      sKeys.put("layout/layout_detail_info_0", R.layout.layout_detail_info);
      sKeys.put("layout/layout_encryption_settings_tips_0", R.layout.layout_encryption_settings_tips);
      sKeys.put("layout/layout_file_detail_option_0", R.layout.layout_file_detail_option);
      sKeys.put("layout/layout_file_menu_0", R.layout.layout_file_menu);
      sKeys.put("layout/layout_floating_widget_0", R.layout.layout_floating_widget);
      sKeys.put("layout/layout_floating_widgetv2_0", R.layout.layout_floating_widgetv2);
      sKeys.put("layout/layout_free_trial_0", R.layout.layout_free_trial);
      sKeys.put("layout/layout_function_tips_0", R.layout.layout_function_tips);
      sKeys.put("layout/layout_giftview_0", R.layout.layout_giftview);
      sKeys.put("layout/layout_giftview2_0", R.layout.layout_giftview2);
      sKeys.put("layout/layout_guide_fake_password_0", R.layout.layout_guide_fake_password);
      sKeys.put("layout/layout_guide_icon_disguise_0", R.layout.layout_guide_icon_disguise);
      sKeys.put("layout/layout_introducor_bottombar_content_0", R.layout.layout_introducor_bottombar_content);
      sKeys.put("layout/layout_introducor_toolbar_content_0", R.layout.layout_introducor_toolbar_content);
      sKeys.put("layout/layout_intruder_tips_0", R.layout.layout_intruder_tips);
      // Tag of the first array-built layout. getLayoutId returns its R.layout value the same way
      // as for single-view layouts.
      sKeys.put("layout/layout_loadingview_0", R.layout.layout_loadingview);
      sKeys.put("layout/layout_loginv3_inputemail_0", R.layout.layout_loginv3_inputemail);
      sKeys.put("layout/layout_loginv3_login_0", R.layout.layout_loginv3_login);
      sKeys.put("layout/layout_loginv3_loginsuccess_0", R.layout.layout_loginv3_loginsuccess);
      sKeys.put("layout/layout_loginv3_register_0", R.layout.layout_loginv3_register);
      sKeys.put("layout/layout_loginv3_verify_email_code_for_register_0", R.layout.layout_loginv3_verify_email_code_for_register);
      sKeys.put("layout/layout_main_menu_0", R.layout.layout_main_menu);
      sKeys.put("layout/layout_me2_vipitem_0", R.layout.layout_me2_vipitem);
      sKeys.put("layout/layout_me_userlogin_0", R.layout.layout_me_userlogin);
      sKeys.put("layout/layout_me_userunlogin_0", R.layout.layout_me_userunlogin);
      sKeys.put("layout/layout_medal_itemview_0", R.layout.layout_medal_itemview);
      sKeys.put("layout/layout_media_empty_view_0", R.layout.layout_media_empty_view);
      sKeys.put("layout/layout_media_selector_0", R.layout.layout_media_selector);
      sKeys.put("layout/layout_menu_0", R.layout.layout_menu);
      sKeys.put("layout/layout_menu_item_0", R.layout.layout_menu_item);
      sKeys.put("layout/layout_photo_preview_more_0", R.layout.layout_photo_preview_more);
      sKeys.put("layout/layout_planerror_0", R.layout.layout_planerror);
      sKeys.put("layout/layout_planitem_0", R.layout.layout_planitem);
      // Tag of the second array-built layout, internal id 200.
      sKeys.put("layout/layout_planitems_0", R.layout.layout_planitems);
      // Tag of the layout at internal id 201.
      sKeys.put("layout/layout_popu_menu_0", R.layout.layout_popu_menu);
      sKeys.put("layout/layout_purchase_error_0", R.layout.layout_purchase_error);
      sKeys.put("layout/layout_purchase_success_0", R.layout.layout_purchase_success);
      sKeys.put("layout/layout_selection_helper_view_0", R.layout.layout_selection_helper_view);
      sKeys.put("layout/layout_setting_item_0", R.layout.layout_setting_item);
      sKeys.put("layout/layout_tips_click_0", R.layout.layout_tips_click);
      sKeys.put("layout/layout_vip_right_item_0", R.layout.layout_vip_right_item);
      sKeys.put("layout/layout_widget_alertdialog_0", R.layout.layout_widget_alertdialog);
      sKeys.put("layout/layout_widget_code_input_0", R.layout.layout_widget_code_input);
      sKeys.put("layout/layout_widget_custom_checkbox_0", R.layout.layout_widget_custom_checkbox);
      sKeys.put("layout/layout_widget_deleteclouddata_0", R.layout.layout_widget_deleteclouddata);
      sKeys.put("layout/layout_widget_email_display_0", R.layout.layout_widget_email_display);
      sKeys.put("layout/layout_widget_email_input_0", R.layout.layout_widget_email_input);
      sKeys.put("layout/layout_widget_getpro_0", R.layout.layout_widget_getpro);
      sKeys.put("layout/layout_widget_global_alertdialog_0", R.layout.layout_widget_global_alertdialog);
      sKeys.put("layout/layout_widget_me3_hottool_0", R.layout.layout_widget_me3_hottool);
      sKeys.put("layout/layout_widget_me3_userlogin_0", R.layout.layout_widget_me3_userlogin);
      sKeys.put("layout/layout_widget_me3_userunlogin_0", R.layout.layout_widget_me3_userunlogin);
      sKeys.put("layout/layout_widget_me3_vipfunction_0", R.layout.layout_widget_me3_vipfunction);
      sKeys.put("layout/layout_widget_more_0", R.layout.layout_widget_more);
      sKeys.put("layout/layout_widget_new_createfolder_0", R.layout.layout_widget_new_createfolder);
      sKeys.put("layout/layout_widget_new_deleteattention_0", R.layout.layout_widget_new_deleteattention);
      sKeys.put("layout/layout_widget_new_findold_0", R.layout.layout_widget_new_findold);
      sKeys.put("layout/layout_widget_new_rename_0", R.layout.layout_widget_new_rename);
      sKeys.put("layout/layout_widget_new_unhideattention_0", R.layout.layout_widget_new_unhideattention);
      sKeys.put("layout/layout_widget_password_input_0", R.layout.layout_widget_password_input);
      sKeys.put("layout/layout_widget_requestpermission_item_0", R.layout.layout_widget_requestpermission_item);
      sKeys.put("layout/layout_widget_secreting_0", R.layout.layout_widget_secreting);
      sKeys.put("layout/layout_widget_setpassword_0", R.layout.layout_widget_setpassword);
      sKeys.put("layout/layout_widget_tip_download_clouddata_0", R.layout.layout_widget_tip_download_clouddata);
      sKeys.put("layout/layout_widget_tip_filelost_0", R.layout.layout_widget_tip_filelost);
      sKeys.put("layout/layout_widget_tip_remain_day_0", R.layout.layout_widget_tip_remain_day);
      sKeys.put("layout/layout_widget_tip_restore_clouddata_0", R.layout.layout_widget_tip_restore_clouddata);
      sKeys.put("layout/layout_widget_tips_imageview_0", R.layout.layout_widget_tips_imageview);
      sKeys.put("layout/layout_widget_trial_end_tips_0", R.layout.layout_widget_trial_end_tips);
      sKeys.put("layout/layout_widget_trial_tips_0", R.layout.layout_widget_trial_tips);
      sKeys.put("layout/picture_activity_video_play_0", R.layout.picture_activity_video_play);
      sKeys.put("layout/picture_title_bar_0", R.layout.picture_title_bar);
      sKeys.put("layout/widget_alert_photokeeper_password_0", R.layout.widget_alert_photokeeper_password);
      sKeys.put("layout/widget_auto_browser_setting_0", R.layout.widget_auto_browser_setting);
      sKeys.put("layout/widget_bottom_sheet_0", R.layout.widget_bottom_sheet);
      sKeys.put("layout/widget_camera_0", R.layout.widget_camera);
      sKeys.put("layout/widget_crash_warning_0", R.layout.widget_crash_warning);
      // Tag of the third array-built layout. The key keeps the cunstom spelling used by its case.
      sKeys.put("layout/widget_cunstom_float_action_button_0", R.layout.widget_cunstom_float_action_button);
      sKeys.put("layout/widget_delete_source_file_0", R.layout.widget_delete_source_file);
      sKeys.put("layout/widget_directory_list_0", R.layout.widget_directory_list);
      sKeys.put("layout/widget_download_uploadprogressview_0", R.layout.widget_download_uploadprogressview);
      sKeys.put("layout/widget_email_warning_0", R.layout.widget_email_warning);
      sKeys.put("layout/widget_forget_password_0", R.layout.widget_forget_password);
      sKeys.put("layout/widget_get_pro_0", R.layout.widget_get_pro);
      // Tag of the layout at internal id 251, the first one handled by the last range method.
      sKeys.put("layout/widget_login_tips_0", R.layout.widget_login_tips);
      sKeys.put("layout/widget_media_item_0", R.layout.widget_media_item);
      sKeys.put("layout/widget_more_0", R.layout.widget_more);
      sKeys.put("layout/widget_password_input_0", R.layout.widget_password_input);
      sKeys.put("layout/widget_pause_and_play_0", R.layout.widget_pause_and_play);
      sKeys.put("layout/widget_photo_preview_bottom_0", R.layout.widget_photo_preview_bottom);
      sKeys.put("layout/widget_recycler_item_0", R.layout.widget_recycler_item);
      sKeys.put("layout/widget_register_0", R.layout.widget_register);
      sKeys.put("layout/widget_tima_directory_indicator_0", R.layout.widget_tima_directory_indicator);
      sKeys.put("layout/widget_tips_login_0", R.layout.widget_tips_login);
      sKeys.put("layout/widget_tips_securityemail_0", R.layout.widget_tips_securityemail);
      sKeys.put("layout/widget_user_0", R.layout.widget_user);
      sKeys.put("layout/widget_user_info_0", R.layout.widget_user_info);
      sKeys.put("layout/widget_verify_code_0", R.layout.widget_verify_code);
      // Last entry. The map now holds 265 keys, one per layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/widget_vip_tips_0", R.layout.widget_vip_tips);
    }
  }
}
