/*
 * Converts the parsed app-list response into display entities in three levels. mapGroups walks the
 * groups, mapGroup walks each group's apps, and mapItem copies one app's fields into a
 * MaterialInfo tagged with its position and group name. Null or empty input yields empty objects
 * that are not null. The appListState argument is passed down through every level, but none of
 * these methods read it.
 */
package model.mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.select.AppListState;
import app.select.MaterialInfo;
import app.select.MaterialResult;
import app.select.RecommendResponse;

import applist.AppGroup;
import applist.AppInfo;
import applist.AppListInfo;

/**
 * <p>Description: 模型转化</p>
 */
public class ModelMapper {

    /**
     * 将网络解析结果转化为对应的界面显示实体
     */
    public static RecommendResponse mapGroups(AppListState appListState, AppListInfo appListInfo) {
        RecommendResponse response = new RecommendResponse();
        if (appListInfo == null) {
            return response;
        }
        int groupCount = appListInfo.getGroupCount();
        // A zero or negative group count returns a response with no material groups set.
        if (groupCount <= 0) {
            return response;
        }
        List<AppGroup> groups = appListInfo.getGroupList();
        Map<String, MaterialResult> materialGroups = new HashMap<>();
        for (AppGroup group : groups) {
            MaterialResult result = mapGroup(appListState, group);
            // Groups are keyed by name, so a later group with the same name replaces an earlier
            // one, and the HashMap keeps no group order.
            materialGroups.put(group.getGroupName(), result);
        }
        response.setMaterialGroups(materialGroups);
        return response;
    }

    /**
     * 将网络解析结果转化为对应的界面显示实体
     */
    public static MaterialResult mapGroup(AppListState appListState, AppGroup group) {
        MaterialResult materialResult = new MaterialResult();
        if (group == null) {
            return materialResult;
        }
        materialResult.setGroupName(group.getGroupName());
        // getAppCount, not the list size, both sizes the list and bounds the loop below.
        int listCount = group.getAppCount();
        List<MaterialInfo> materialList = new ArrayList<>(listCount);
        // An empty group still gets an empty material list that is not null.
        if (listCount <= 0) {
            materialResult.setMaterialList(materialList);
            return materialResult;
        }
        List<AppInfo> appList = group.getAppList();
        for (int i = 0; i < listCount; i++) {
            AppInfo appInfo = appList.get(i);
            // Position is the index within the group; for example, the third app gets 2.
            MaterialInfo materialInfo = mapItem(appListState, i, appInfo, group.getGroupName());
            materialList.add(materialInfo);
        }
        materialResult.setMaterialList(materialList);
        return materialResult;
    }

    /**
     * 将网络解析结果转化为对应的界面显示实体
     */
    public static MaterialInfo mapItem(AppListState appListState, int position, AppInfo appInfo, String groupName) {
        MaterialInfo materialInfo = new MaterialInfo();
        // A null app yields a blank MaterialInfo with no position or group name, and mapGroup
        // still adds it to the list.
        if (appInfo == null) {
            return materialInfo;
        }
        materialInfo.setPosition(position);
        materialInfo.setDownloadUrl(appInfo.getDownloadUrl());
        materialInfo.setAppName(appInfo.getAppName());
        materialInfo.setPackageName(appInfo.getPackageName());
        materialInfo.setDescription(appInfo.getDescription());
        materialInfo.setVersionName(appInfo.getVersionName());
        materialInfo.setVersionCode(appInfo.getVersionCode());
        materialInfo.setUpdateTime(appInfo.getUpdateTime());
        materialInfo.setDeveloper(appInfo.getDeveloper());
        materialInfo.setCategory(appInfo.getCategory());
        materialInfo.setAppId(appInfo.getAppId());
        materialInfo.setDownloadCount(appInfo.getDownloadCount());
        materialInfo.setTags(appInfo.getTags());
        materialInfo.setIconUrl(appInfo.getIconUrl());
        materialInfo.setAppSize(appInfo.getAppSize());
        materialInfo.setMd5(appInfo.getMd5());
        materialInfo.setScore(appInfo.getScore());
        // The group name comes from the caller, not from AppInfo.
        materialInfo.setGroupName(groupName);
        return materialInfo;
    }
}
