/*
 * Keeps an in-memory index of district areas and imports them from a CSV file. LoadDistrictArea
 * writes CSV rows to the database through the mapper. loadAreaFromDb reads all rows back into two
 * concurrent maps, one keyed by id and one by name. The lookup and parent-walk methods read only
 * those maps, so they return null until loadAreaFromDb has run, while getDistrictAreaByShort
 * queries the mapper directly.
 */
package com.obbedex.webbase.service.district.impl;

import au.com.bytecode.opencsv.CSVReader;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.service.district.IDistrictLogic;
import com.obbedex.webbase.service.district.mappers.DistrictAreaMapper;
import com.my.mycommon.service.LifeServiceSupport;

import java.io.FileReader;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang3.StringUtils;

public class DistrictLogicImpl extends LifeServiceSupport implements IDistrictLogic
{
	@Inject
	DistrictAreaMapper _districtMapper;
	
	private ConcurrentMap<String, DistrictAreaEntity> _NameDistrictMap;
	private ConcurrentMap<Long, DistrictAreaEntity> _IdDistrictMap;

	/**
	 * Orders areas by id ascending, and falls back to pid when two ids tie.
	 */
	private static class DistrictComp implements Comparator<DistrictAreaEntity>
	{
		@Override
		public int compare(DistrictAreaEntity p1,
				DistrictAreaEntity p2)
		{
			if (p1.getId() < p2.getId())
			{
				return -1;
			} else if (p1.getId() == p2.getId())
			{
				if (p1.getPid() < p2.getPid())
				{
					return -1;
				} else
				{
					return 1;
				}
			} else
			{
				return 1;
			}
		}
	}

	@Inject
	public DistrictLogicImpl()
	{
		this._NameDistrictMap = Maps.newConcurrentMap();
		this._IdDistrictMap = Maps.newConcurrentMap();
	}

	@Override
	public DistrictAreaEntity getDistrict(Long id)
	{
		if (id == null)
		{
			return null;
		}
		return _IdDistrictMap.get(id);
	}

	@Override
	public DistrictAreaEntity getDistrict(int levelType, String name)
	{
		// Name is the only key, so when two areas share a name, only the entity kept by
		// putIfAbsent can be found, and only if its level matches.
		DistrictAreaEntity area = _NameDistrictMap.get(name);
		if (area == null)
		{
			return null;
		}
		if (area.getLevelType() != levelType)
		{
			return null;
		}
		return area;
	}

	@Override
	public DistrictAreaEntity getPdistrict(DistrictAreaEntity curArea)
	{
		if (curArea == null)
		{
			return null;
		}
		// Country is the top of the hierarchy, so neither it nor any lower-numbered level has a
		// parent.
		if (curArea.getLevelType() <= DistrictAreaEntity.AREA_LEVEL_Country)
		{
			return null;
		}
		if (curArea.getPid() == null)
		{
			return null;
		}
		return getDistrict(curArea.getPid());
	}

	@Override
	public DistrictAreaEntity getPdistrict(int levelType, DistrictAreaEntity curArea)
	{
		if (curArea == null)
		{
			return null;
		}
		// Level numbers grow toward smaller areas, so a requested level above the current one can
		// never be an ancestor.
		if (levelType > curArea.getLevelType())
		{
			return null;
		}
		DistrictAreaEntity cur = curArea;
		// Walks up the pid chain starting with curArea itself; the walk ends with null at country
		// level, at a missing pid, or at a pid absent from the id map.
		while (cur != null)
		{
			if (cur.getLevelType() == levelType)
			{
				return cur;
			}
			cur = getPdistrict(cur);
		}
		return null;
	}

	@Override
	public List<DistrictAreaEntity> getAllDistricts()
	{
		// Returns a new list, so callers can modify it without touching the maps.
		return Lists.newArrayList(_IdDistrictMap.values().toArray(new DistrictAreaEntity[0]));
	}

	@Override
	public boolean LoadDistrictArea(String file) throws Exception
	{
		CSVReader reader = null;
		try
		{
			//CSV文件的分隔符
			reader = new CSVReader(new FileReader(file), ',', '"', 1);
			//读取CSV文件的每一行到String数组中
			String[] row;
			while ((row = reader.readNext()) != null)
			{
				if (row == null)
				{
					continue;
				}
				// Short rows are skipped, but a non-numeric id, pid, level or coordinate throws
				// and aborts the whole import.
				if (row.length < 10)
				{
					continue;
				}
				DistrictAreaEntity areaEntity = new DistrictAreaEntity();
				areaEntity.setId(Long.parseLong(row[0]));
				areaEntity.setName(row[1]);
				areaEntity.setPid(Long.parseLong(row[2]));
				areaEntity.setShortName(row[3]);
				areaEntity.setLevelType(Integer.parseInt(row[4]));
				if (!StringUtils.isEmpty(row[5]))
				{
					areaEntity.setCityCode(Long.parseLong(row[5]));
				}
				if (!StringUtils.isEmpty(row[6]))
				{
					areaEntity.setZipCode(Long.parseLong(row[6]));
				}
				Double lng = Double.parseDouble(row[7]);
				// Coordinates are stored as integers scaled by 10000 and truncated, so 116.40739
				// becomes 1164073.
				areaEntity.setLng((long) (lng * 10000));
				Double lat = Double.parseDouble(row[8]);
				areaEntity.setLat((long) (lat * 10000));
				areaEntity.setMergerName(row[9]);
				
				// Each row is saved as soon as it is read, so rows saved before a failure are not
				// undone here even when false is returned.
				_districtMapper.save(areaEntity);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			if(reader!=null)
			{
				try
				{
					reader.close();
					reader = null;
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	@Override
	public boolean loadAreaFromDb()
	{
		try
		{
			DistrictAreaEntity entity = new DistrictAreaEntity();
			List<DistrictAreaEntity> districtList = _districtMapper.find(entity, null, null, null);
			for (DistrictAreaEntity district : districtList)
			{
				// putIfAbsent keeps the first entity seen for each id or name, so a second load
				// does not replace existing entries with changed data.
				_IdDistrictMap.putIfAbsent(district.getId(), district);
				_NameDistrictMap.putIfAbsent(district.getName(), district);
			}
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public DistrictAreaEntity getDistrictAreaByShort(String shortAddress)
	{
		Wheres where = Wheres.where().equal("mergerName", shortAddress);
    	List<DistrictAreaEntity> list = _districtMapper.getWhereEntityList(DistrictAreaEntity.class, where, null, null);
    	// Returns a match only when exactly one area has this mergerName; no match and several
    	// matches both give null.
    	if(list!=null)
    	{
    		if(list.size()==1)
    		{
    			return list.get(0);
    		}
    	}
		return null;
	}

}
